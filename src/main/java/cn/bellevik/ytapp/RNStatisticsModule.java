package cn.bellevik.ytapp;

import com.example.sdk2.statisticssdk.Statistics2MainInit;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNStatisticsModule extends ReactContextBaseJavaModule {

  private static final String TAG = "RNStatistics";

  /**
   * Kept so SDKInit can hand the SDK the React application context rather than an activity.
   */
  private final ReactApplicationContext reactContext;

  public RNStatisticsModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  /**
   * 初始化SDK
   *
   * @param serviceURL 接口服务请求地址
   * @param collectURL 采集日志上传地址
   * @param heartBeat  心跳时间间隔,以分钟为单位
   * @param channel    应用渠道
   */
  @ReactMethod
  public void SDKInit(String collectURL, String serviceURL, String channel, String heartBeat) {
    // Arguments are forwarded in the same order JavaScript passes them: collectURL, serviceURL,
    // channel, heartBeat. heartBeat stays a string holding minutes, so swapping positions in the
    // JavaScript call would swap them in the SDK too.
    Statistics2MainInit.SDKInit(reactContext, collectURL, serviceURL, channel, heartBeat);
  }

  /**
   * app启动
   */
  @ReactMethod
  public void appStart(String userId) {
    Statistics2MainInit.appStart(userId);
  }

  @ReactMethod
  public void appStop(int startType, int stopType) {
    Statistics2MainInit.appStop(startType, stopType);
  }

  @ReactMethod
  public void appLogin(String userId, int userType) {
    Statistics2MainInit.appLogin(userId, userType);
  }
  /**
   * 条目信息访问日志
   *
   * @param titleId   条目ID
   * @param titleName 条目名称
   * @param itemType  条目类型
   * @param pageType  所在页面
   * @param tabName   所在标签
   * @param position  列表位
   * @param channel   栏目名称
   * @param dwellTime 停留时间
   */
  @ReactMethod
  public void newsInfoVisit(String titleId, String titleName, String itemType, String pageType, int tabName, String position, int channel, int dwellTime) {
    // tabName and dwellTime arrive as ints and are sent as decimal strings, so a dwell time of 45
    // becomes "45". channel stays an int. The three trailing SDK fields are always sent as empty
    // strings.
    Statistics2MainInit.newsInfoVisit(titleId, titleName, itemType, pageType, Integer.toString(tabName), position, channel, Integer.toString(dwellTime), "", "", "");
  }
  /**
   * 条目信息收藏日志
   *
   * @param titleId     条目ID
   * @param titleName   条目名称
   * @param pageType    页面ID
   * @param tabName     标签ID
   * @param isCollected 是否已经收藏,true:表示收藏,false:表示取消收藏
   */
  @ReactMethod
  public void newsInfoCollect(String titleId, String titleName, String pageType, int tabName, boolean isCollected) {
    Statistics2MainInit.newsInfoCollect(titleId, titleName, pageType, Integer.toString(tabName), isCollected);
  }
  /**
   * 记录评论信息
   *
   * @param titleId     条目id
   * @param titleName   条目名称
   * @param pageType    页面标识
   * @param tabName    页面Tab标识
   * @param commentType 评论类型：1、图片，2文章
   */
  @ReactMethod
  public void commentaryLog(String titleId, String titleName, String pageType, String tabName, int commentType) {
    // commentType is sent as its decimal string, so 2 becomes "2".
    Statistics2MainInit.commentaryLog(titleId, titleName, pageType, tabName, Integer.toString(commentType));
  }

  /**
   * 分享日志统计
   *
   * @param titleId   条目ID
   * @param titleName 条目名称
   * @param pageType  页面标识
   * @param tabName   页面tab标识
   * @param shareType 分享类型
   */
  @ReactMethod
  public void shareLog(String titleId, String titleName, String pageType, int tabName, int shareType) {
    // Only shareType is turned into a string here. tabName goes through as an int, unlike
    // commentaryLog and reportLog, which take tabName as a string.
    Statistics2MainInit.shareLog(titleId, titleName, pageType, tabName, Integer.toString(shareType));
  }

  /**
   * 点赞日志
   *
   * @param titleId    条目ID
   * @param titleName  条目名称
   * @param pageType   所在页面ID
   * @param tabName    所在标签ID
   * @param favourType 点赞类型：1、点赞，2点赞取消
   */
  @ReactMethod
  public void thumbsUpLog(String titleId, String titleName, String pageType, int tabName, int favourType) {
    // favourType 1 or 2 is sent as "1" or "2". tabName stays an int, as in shareLog.
    Statistics2MainInit.thumbsUpLog(titleId, titleName, pageType, tabName, Integer.toString(favourType));
  }

  /**
   * 记录举报基本信息
   *
   * @param titleId        条目ID
   * @param titleName      条目名称
   * @param pageType       页面标识
   * @param tabName        页面Tab标识
   * @param reportType     举报类型:1、评论，2文章
   */
  @ReactMethod
  public void reportLog(String titleId, String titleName, String pageType, String tabName, int reportType) {
    Statistics2MainInit.reportLog(titleId, titleName, pageType, tabName, Integer.toString(reportType));
  }

  /**
   * 条目搜索日志
   *
   * @param keyword    搜索关键字
   * @param searchPage 搜索页面
   */
  @ReactMethod
  public void searchLog(String keyword, String searchPage) {
    Statistics2MainInit.searchLog(keyword, searchPage);
  }

  /**
   * 视频播放有关日志
   *
   * @param titleId         条目ID
   * @param pageType        播放页面
   * @param tabName         页面Tab标签
   * @param dwellTime       页面停留时间
   * @param fullScreenFlag  是否全屏
   */
  @ReactMethod
  public void newsVideoPlay(String titleId, String pageType, String tabName, int dwellTime, boolean fullScreenFlag) {
    Statistics2MainInit.newsVideoPlay(titleId, pageType, tabName, dwellTime, fullScreenFlag);
  }

  /**
   * 页面访问日志
   *
   * @param titleId   栏目id
   * @param pageType  页面类型
   * @param source    页面来源
   * @param dwellTime 停留时间
   * @param position  列表位
   * @param channel   二级栏目
   * @param visitType 访问类型（未上报）
   */
  @ReactMethod
  public void pageInfoVisit(String titleId, String pageType, String source, int dwellTime, String position, int channel, int visitType, int tabName, String totalVisitCount) {
    // visitType is accepted so the JavaScript call keeps its shape, but it is never forwarded. The
    // rest are reordered for the SDK: channel stays an int and moves ahead of dwellTime, dwellTime
    // and tabName become decimal strings, and position goes last.
    Statistics2MainInit.pageInfoVisit(titleId, pageType, source, channel, Integer.toString(dwellTime), Integer.toString(tabName), totalVisitCount, position);
  }

  @Override
  public String getName() {
    // JavaScript looks this module up by this exact name, so renaming it breaks every call from
    // the React side.
    return "RNStatisticsModule";
  }
}
