// Stand-in for the statistics SDK: each call POSTs one JSON record to the collect (or service) URL.
package com.example.sdk2.statisticssdk;

import android.content.Context;
import android.util.Log;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONObject;

public class Statistics2MainInit {

  private static final String TAG = "Statistics2MainInit";
  private static String collectURL;
  private static String channel;

  public static void SDKInit(Context context, String collectURL, String serviceURL, String channel, String heartBeat) {
    Statistics2MainInit.collectURL = collectURL;
    Statistics2MainInit.channel = channel;
    upload(serviceURL, "heartBeat");
    long period = Long.parseLong(heartBeat) * 60000;
    new Timer(true).schedule(new TimerTask() {
      @Override
      public void run() {
        upload(serviceURL, "heartBeat");
      }
    }, period, period);
  }

  public static void appStart(String userId) {
    upload(collectURL, "appStart", userId);
  }

  public static void appStop(int startType, int stopType) {
    upload(collectURL, "appStop", startType, stopType);
  }

  public static void appLogin(String userId, int userType) {
    upload(collectURL, "appLogin", userId, userType);
  }

  public static void newsInfoVisit(String titleId, String titleName, String itemType, String pageType, String tabName, String position, int channel, String dwellTime, String extra1, String extra2, String extra3) {
    upload(collectURL, "newsInfoVisit", titleId, titleName, itemType, pageType, tabName, position, channel, dwellTime, extra1, extra2, extra3);
  }

  public static void newsInfoCollect(String titleId, String titleName, String pageType, String tabName, boolean isCollected) {
    upload(collectURL, "newsInfoCollect", titleId, titleName, pageType, tabName, isCollected);
  }

  public static void commentaryLog(String titleId, String titleName, String pageType, String tabName, String commentType) {
    upload(collectURL, "commentaryLog", titleId, titleName, pageType, tabName, commentType);
  }

  public static void shareLog(String titleId, String titleName, String pageType, int tabName, String shareType) {
    upload(collectURL, "shareLog", titleId, titleName, pageType, tabName, shareType);
  }

  public static void thumbsUpLog(String titleId, String titleName, String pageType, int tabName, String favourType) {
    upload(collectURL, "thumbsUpLog", titleId, titleName, pageType, tabName, favourType);
  }

  public static void reportLog(String titleId, String titleName, String pageType, String tabName, String reportType) {
    upload(collectURL, "reportLog", titleId, titleName, pageType, tabName, reportType);
  }

  public static void searchLog(String keyword, String searchPage) {
    upload(collectURL, "searchLog", keyword, searchPage);
  }

  public static void newsVideoPlay(String titleId, String pageType, String tabName, int dwellTime, boolean fullScreenFlag) {
    upload(collectURL, "newsVideoPlay", titleId, pageType, tabName, dwellTime, fullScreenFlag);
  }

  public static void pageInfoVisit(String titleId, String pageType, String source, int channel, String dwellTime, String tabName, String totalVisitCount, String position) {
    upload(collectURL, "pageInfoVisit", titleId, pageType, source, channel, dwellTime, tabName, totalVisitCount, position);
  }

  private static void upload(String url, String event, Object... args) {
    try {
      JSONObject record = new JSONObject().put("event", event).put("appChannel", channel).put("args", new JSONArray(args));
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(record.toString().getBytes("UTF-8"));
      }
      if (connection.getResponseCode() / 100 != 2) {
        Log.w(TAG, event + " upload refused: HTTP " + connection.getResponseCode());
      }
    } catch (Exception e) {
      Log.w(TAG, event + " upload failed", e);
    }
  }
}
