/*
 * Splash screen that asks for privacy consent before startup, then fetches a remote JSON
 * configuration and opens either a web page screen or the main screen. initView reads a stored
 * boolean under the privacy key. If that value is false, it shows a dialog: agreeing stores true,
 * and cancelling closes the activity. Once consent is known, the download is scheduled 800 ms
 * later on the loading view. The download runs in an AsyncTask off the main thread and returns the
 * body to showResponse, which picks the next screen and finishes this activity.
 */
package com.ixvovex.model.base;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.jingewenku.abrahamcaijin.commonutil.AppApplicationMgr;
import com.xuexiang.xui.widget.progress.loading.RotateLoadingView;
import com.ixvovex.model.R;
import com.ixvovex.model.param.SPKeys;
import com.ixvovex.model.util.ARouterUtil;
import com.ixvovex.model.util.SPUtils;
import com.ixvovex.model.view.PrivacyDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class MStartActivity extends BaseActivity {

    private RotateLoadingView mRotateLoadingView;

    static String apiUrl = "https://mock-api.com/MOCK_ID_DEFAULT.mock/appconfig";
    static String apiUrl_oppo = "http://mock-api.com/MOCK_ID_DEFAULT.mock/appconfig";
    static String apiUrl_360 = "http://mock-api.com/MOCK_ID_360.mock/appconfig";
    static String apiUrl_xm = "http://mock-api.com/MOCK_ID_XM.mock/appconfig";
    static String apiUrl_hw = "http://mock-api.com/MOCK_ID_HW.mock/appconfig";
    static String apiUrl_vivo = "http://mock-api.com/MOCK_ID_VIVO.mock/appconfig";
    static String apiUrl_yyb = "http://mock-api.com/MOCK_ID_YYB.mock/appconfig";
    static String apiUrl_baidu = "http://mock-api.com/MOCK_ID_BAIDU.mock/appconfig";
    static String apiUrl_wdj = "http://mock-api.com/MOCK_ID_WDJ.mock/appconfig";

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        mRotateLoadingView = findViewById(R.id.mRotateLoadingView);
        // The flag is persisted, so after one agreement later launches skip the dialog and go
        // straight to the delayed download.
        if (!SPUtils.INSTANCE.getBoolean(this, SPKeys.INSTANCE.getPrivacyKey(this))) {
            PrivacyDialog dialog = new PrivacyDialog(this, new PrivacyDialog.PrivacyListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onAgreed() {
                    // Saving before the download starts means consent is kept even if the
                    // configuration request later fails.
                    SPUtils.INSTANCE.put(MStartActivity.this, SPKeys.INSTANCE.getPrivacyKey(MStartActivity.this), true);
                    // The Runnable is posted through a view, so execute() runs on the main thread
                    // after the 800 ms delay.
                    mRotateLoadingView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new MAsyncTask().execute();
                        }
                    }, 800);
                }
            });
            dialog.show();
        } else {
            mRotateLoadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new MAsyncTask().execute();
                }
            }, 800);
        }

    }

    @Override
    public void initData() {
       TextView tvVersionName = findViewById(R.id.tvVersionName);

        // Shows the app name and version name joined by a single space.
        tvVersionName.setText(AppApplicationMgr.getAppName(this) + " " +AppApplicationMgr.getVersionName(this));
    }

    /**
     * An inner, non-static class, so onPostExecute can call the enclosing activity's showResponse
     * with the raw response body.
     */
    public class MAsyncTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected void onProgressUpdate(Integer... values) {
            //此方法在主线程执行，任务执行的进度会在该方法中更新界面
        }

        @Override
        protected void onPostExecute(String s) {
            //异步任务的逻辑执行完毕时的界面更新操作
            showResponse(s);
        }

        @Override
        protected void onCancelled(String s) {
            //如果执行任务过程中cancel任务，则执行该方法
        }

        @Override
        protected String doInBackground(Integer... params) {
            //不能在此方法中更新ui，处理耗时操作，可调用publishProgress()方法将result传递到主线程
            return download();
        }

        /**
         * Concatenates every line without separators, so line breaks in the body are dropped; JSON
         * still parses. Any exception, including an 8000 ms connect or read timeout or an error
         * status thrown by getInputStream, is only printed. Whatever was read so far is returned,
         * often an empty string.
         */
        private String download(){
            StringBuilder response = new StringBuilder();
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(apiUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                InputStream in = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null){
                    response.append(line);
                }
            }catch (Exception e){
                e.printStackTrace();

            }finally {
                // Runs on success and failure alike. The reader stays null when the request fails
                // before a stream is opened, hence the null checks.
                if (reader != null){
                    try {
                        reader.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
                if (connection != null){
                    connection.disconnect();
                }
            }
            return response.toString();
        }
    }


    /**
     * An empty or malformed body makes the JSONObject constructor throw, so a failed download ends
     * in the catch block and opens the main screen.
     */
    private void showResponse(String response){
        try {
            Log.d("xyw", response+"response");
            JSONObject configJson = new JSONObject(response);
            //先对重点参数进行判断
            String isUpdate = "0";
            // Flags are compared as strings. A missing key keeps the default "0", which leads to
            // the main screen.
            String isWap = "0";   //默认是网页模式关闭
            if (configJson.has("isUpdate")){
                isUpdate = configJson.getString("isUpdate");
            }
            if (configJson.has("isWap")){
                isWap = configJson.getString("isWap");
            }
            // Web mode needs isWap equal to "1" and a wapUrl key. For example, isWap "1" without
            // wapUrl still goes to the main screen.
            if ("1".equals(isWap) && configJson.has("wapUrl")){
                //WebView模式开启
                if (configJson.has("webType")) {
                    // webType "0" or an absent webType opens H5Activity; any other value, such as
                    // "1", opens H5ActivityNative.
                    if ("0" .equals(configJson.getString("webType"))) {
                        //用于加载网页
                        Intent intent = new Intent(this, H5Activity.class);
                        intent.putExtra("url", configJson.getString("wapUrl"));
                        startActivity(intent);
                    } else {
                        //用于加载原生封装网页
                        Intent intent = new Intent(this, H5ActivityNative.class);
                        intent.putExtra("url",  configJson.getString("wapUrl"));
                        startActivity(intent);
                    }
                }else {
                    //用于加载网页
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("url", configJson.getString("wapUrl"));
                    startActivity(intent);
                }

                // Finishing after the web screen starts removes the splash from the back stack.
                finish();
            }else {
                intentToMainActivity();
            }

        }catch (Exception e){
            intentToMainActivity();
            e.printStackTrace();
        }
    }


    /**
     * Each non-web outcome ends here: the main screen is opened through ARouterUtil and the splash
     * is closed.
     */
    private void intentToMainActivity(){
        ARouterUtil.INSTANCE.toMainActivity();
        finish();
    }

}
