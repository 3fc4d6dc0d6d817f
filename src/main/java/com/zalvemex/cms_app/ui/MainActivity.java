/*
 * Runs the main screen: four tab fragments share one container and are switched by hiding all of
 * them and showing one. At start-up it also loads a popup ad, checks for a newer version and
 * reports a device identifier. xUtils network replies go to the handler, which keeps the update
 * chain in order: version check (what 0), update dialog, download-address fetch (what 1),
 * DownloadManager enqueue, then the completion receiver verifies and installs the file.
 * upDataBean, downLoadBean and apkFilePath are shared between these steps, so each step relies on
 * the one before having filled them.
 */
package com.zalvemex.cms_app.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseActivity;
import com.zalvemex.cms_app.bean.down_load.DownLoadBean;
import com.zalvemex.cms_app.bean.home_poup_ad.HomePoupAdBean;
import com.zalvemex.cms_app.bean.tong_ji.TongJiBean;
import com.zalvemex.cms_app.bean.up_data.UpDataBean;
import com.zalvemex.cms_app.config.UserConfig;
import com.zalvemex.cms_app.ui.home.HomeFragment;
import com.zalvemex.cms_app.ui.home.OnGetBottomPositionListener;
import com.zalvemex.cms_app.ui.miao_miao_shuo.MiaoShuoFragment;
import com.zalvemex.cms_app.ui.my.MyFragment;
import com.zalvemex.cms_app.ui.super_search.SearchFragment;
import com.zalvemex.cms_app.utils.FileUtils;
import com.zalvemex.cms_app.utils.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainActivity extends BaseActivity implements OnGetBottomPositionListener{
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_miao)
    RadioButton rbMiao;
    @BindView(R.id.rb_search)
    RadioButton rbSearch;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;

    /**
     * Rebuilt on every selectFragment call; the separate transaction field is used only for the
     * first add of the four fragments.
     */
    private FragmentTransaction fragmentTransaction;
    private HomeFragment homeFragment;
    private MiaoShuoFragment miaoShuoFragment;
    private SearchFragment searchFragment;
    private MyFragment myFragment;
    private FragmentTransaction transaction;
    private FragmentManager manager;

    DownloadManager downloadManager;
    DownloadCompleteReceiver receiver;

    /**
     * This activity itself, assigned in initView before any request starts; the handler, toasts
     * and dialog use it.
     */
    Context mContext;
    private UpDataBean upDataBean;
    private DownLoadBean downLoadBean;

    /**
     * Installed and server version codes, compared in handler case 0.
     */
    private int versionCode;
    private int upDataCode;

    /**
     * Set only in handler case 1 and read by downLoadAPK and the receiver, so it stays null until
     * a download address has arrived.
     */
    private String apkFilePath;

    /**
     * Starts empty, so a tap on the ad image does nothing until getAdShow has decoded a link.
     */
    private String adUrl="";

    /**
     * Sent as appsign by tongji; it comes from the stored value, a hash of device values, or a
     * random value.
     */
    private String md5String;


    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any download, which depends on these fields. The receiver is registered
        // once here and unregistered in onDestroy.
        downloadManager=(DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        receiver=new DownloadCompleteReceiver();
        registerReceiver(receiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        mContext = this;
        // The four fragments must be added or recovered before selectFragment, which hides all
        // four by reference.
        initFragment(savedInstanceState);
        selectFragment(0);

        // The ad request needs no permission, so it runs on every start.
        getAdShow();

        // The APK is saved to external storage, so the version check waits for write access. If
        // that access is missing, the check resumes in doNext under request code 1.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){

            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }else {
            getUpDate();
        }

        // Before Android 6.0, permissions are granted at install, so the identifier is built at
        // once. From 6.0 on, phone-state access may need a runtime request with code 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED){

                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},2);
            }else {
                md5BiaoShi();
            }
        }else{
            md5BiaoShi();
        }
    }

    private void md5BiaoShi(){
        // The literal "md5" is both the default argument and the marker compared here. A match
        // builds and saves a new identifier; any other stored value is reused as it is.
        if ("md5".equals(Utils.getData(this,"tjbiaoshi","md5"))) {
            // The hash depends only on the three Utils values joined in this order.
            String md5Biaoshi = Utils.getIMEI(this) + Utils.getIMSI(this) + Utils.getMAC(this);
            md5String = Utils.getMd5(md5Biaoshi);
            // Falls back to a random value when hashing produced nothing.
            if (TextUtils.isEmpty(md5String)) {
                md5String = Utils.getRandomMd5();
            }
            // Saving under the key makes later launches take the else branch and reuse this value.
            Utils.saveData(this, "tjbiaoshi", md5String);
        }else{
            md5String=Utils.getData(this,"tjbiaoshi","md5");
        }
        // Both branches set md5String before the report is sent.
        tongji();
    }

    /**
     * 获取广告展示情况
     */
    private void getAdShow() {
        // Posts the fixed user id; the reply decides whether the ad strip llAd is shown.
        RequestParams params=new RequestParams("http://newapi.cms-backend.example/api/appapi/double11");
        params.addBodyParameter("uid", UserConfig.USERID);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                HomePoupAdBean homePoupAdBean=gson.fromJson(result,HomePoupAdBean.class);
                // Any other status leaves the strip's visibility unchanged.
                if (200==homePoupAdBean.getStatus()){
                    // Shown only when isOpen is 1 and the link is non-empty; for example, isOpen 0
                    // or an empty url hides the strip.
                    if (1==homePoupAdBean.getDatalist().getIsOpen()&&!homePoupAdBean.getDatalist().getUrl().isEmpty()) {
                        llAd.setVisibility(View.VISIBLE);
                        try {
                            // The link arrives URL-encoded: trimming and then decoding turns %3A
                            // back into a colon. If decoding throws, adUrl keeps its previous
                            // value.
                            adUrl= URLDecoder.decode(homePoupAdBean.getDatalist().getUrl().trim(),"UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Glide.with(this activity) ties the image load to the activity's
                        // lifecycle.
                        Glide.with(MainActivity.this).load(homePoupAdBean.getDatalist().getImg()).into(ivAd);
                    }else{
                        llAd.setVisibility(View.GONE);
                    }
                }
            }

            // Errors, cancellations and completion are ignored, so a failed ad request leaves the
            // strip as it was.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取升级信息
     */
    private void getUpDate() {
        RequestParams params=new RequestParams("http://newapi.cms-backend.example/api/tkcms/version");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                upDataBean=gson.fromJson(result,UpDataBean.class);
                // Stored in the field and also passed to the handler as what 0, so the comparison
                // and the dialog run on the main thread.
                if (200==upDataBean.getStatus()){
                    Message message=handler.obtainMessage(0,upDataBean);
                    handler.sendMessage(message);
                }
            }

            // A failed version request ends the update chain silently, and no dialog appears.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取apk下载地址
     */
    private void getDownLoadUrl() {
        RequestParams params=new RequestParams("http://newapi.cms-backend.example/api/tkcms/other");
        params.addBodyParameter("userid", UserConfig.USERID);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                downLoadBean=gson.fromJson(result,DownLoadBean.class);
                // Passed to the handler as what 1, where the target path is built before the
                // download starts.
                if (200==downLoadBean.getStatus()){
                    Message message=handler.obtainMessage(1,downLoadBean);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * 下载apk
     */

    private void downLoadAPK() {
        // Reads the address from downLoadBean, so it must run only after handler case 1 has stored
        // it and built apkFilePath.
        DownloadManager.Request request=new DownloadManager.Request(Uri.parse(downLoadBean.getOther().getDownurl()));
        // Only Wi-Fi is allowed, so on mobile data DownloadManager holds the download until Wi-Fi
        // is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // The system notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // apkFilePath is built in case 1; the receiver checks and installs that same file.
        request.setDestinationUri(Uri.fromFile(new File(apkFilePath)));
        request.setMimeType("application/vnd.android.package-archive");
        downloadManager.enqueue(request);

    }

    /**
     * Created on the activity's thread, so handleMessage runs on the main thread and may touch
     * views and show dialogs. Codes: 0 for version info, 1 for the download address, 4 for the
     * exit timeout.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    upDataBean= (UpDataBean) msg.obj;
                    versionCode=getVersionCode(mContext);
                    upDataCode=Integer.parseInt(upDataBean.getOther().getVersion());
                    // Example: installed versionCode 12 and server version "13" give 12 < 13, so
                    // the dialog opens; "12" or lower gives no dialog.
                    if (versionCode<upDataCode){
                     updateDialog();
                    }
                    break;
                case 1:
                    downLoadBean= (DownLoadBean) msg.obj;
                    // An empty address shows a toast and stops the chain.
                    if (!downLoadBean.getOther().getDownurl().isEmpty()){
                        // Creates the youhuiquan folder on external storage first, then fixes the
                        // target as youhuiquan.apk inside it.
                        String dirPath=Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"youhuiquan";
                        FileUtils.createDirFile(dirPath);
                        apkFilePath=Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"youhuiquan"+File.separator+"youhuiquan.apk";
                        // A file left from an earlier download is removed, so the file later
                        // verified and installed at this path is the new one.
                        if (FileUtils.isFileExists(apkFilePath)){
                            FileUtils.delFolder(apkFilePath);
                        }
                        downLoadAPK();
                    }else {
                        Utils.showToast(mContext,"获取更新地址失败",Toast.LENGTH_SHORT);
                    }
                    break;
                case 4:
                    // Arrives two seconds after the first back press; clearing isExit means the
                    // next press starts over.
                    isExit=false;
                    break;
            }
        }
    };

    private void initFragment(Bundle savedInstanceState) {
        // On a fresh start, all four fragments are created and added to the same container in one
        // transaction.
        if (savedInstanceState==null){
            homeFragment=new HomeFragment();
            miaoShuoFragment=new MiaoShuoFragment();
            searchFragment=new SearchFragment();
            myFragment=new MyFragment();

            manager=getSupportFragmentManager();
            transaction=manager.beginTransaction();

            transaction.add(R.id.fl_content,homeFragment);
            transaction.add(R.id.fl_content,miaoShuoFragment);
            transaction.add(R.id.fl_content,searchFragment);
            transaction.add(R.id.fl_content,myFragment);

            transaction.commit();

        }else {
            // After recreation the manager has restored the fragments itself. They are found again
            // by type so the fields are not null and no duplicates are added.
            List<Fragment> fragmentList=getSupportFragmentManager().getFragments();
            for (Fragment fragment:fragmentList){
                if (fragment instanceof HomeFragment){
                    homeFragment= (HomeFragment) fragment;
                }else if (fragment instanceof MiaoShuoFragment){
                    miaoShuoFragment= (MiaoShuoFragment) fragment;
                }else if (fragment instanceof SearchFragment){
                    searchFragment= (SearchFragment) fragment;
                }else if(fragment instanceof MyFragment){
                    myFragment= (MyFragment) fragment;
                }
            }
            getSupportFragmentManager().beginTransaction().show(homeFragment).hide(searchFragment).hide(myFragment).hide(miaoShuoFragment).commit();
        }
    }

    /**
     * Hides all four and shows the one for position 0 to 3 in a single commit; any other position
     * leaves all four hidden.
     */
    public void selectFragment(int position){
        fragmentTransaction=getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(homeFragment).hide(miaoShuoFragment).hide(searchFragment).hide(myFragment);

        switch (position){
            case 0:
                fragmentTransaction.show(homeFragment);
                break;
            case 1:
                fragmentTransaction.show(miaoShuoFragment);
                break;
            case 2:
                fragmentTransaction.show(searchFragment);
                break;
            case 3:
                fragmentTransaction.show(myFragment);
                break;
        }
        fragmentTransaction.commit();
    }
    /**
     * Static, so the flag is shared by every MainActivity instance in the process.
     */
    private static boolean isExit=false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false after exit() means the default back handling never runs.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            exit();
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The first press sets the flag, shows a hint and schedules a reset in 2000 ms. A second press
     * before the reset finishes the activity.
     */
    private void exit() {
        if (!isExit){
            isExit=true;
            Toast.makeText(getApplicationContext(),"再按一次退出程序", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(4,2000);
        }else {
            isExit=false;
            finish();
        }
    }
    /**
     * The tab buttons switch fragments. The ad image opens adUrl, and the close icon hides the ad
     * strip.
     */
    @OnClick({R.id.rb_home, R.id.rb_miao, R.id.rb_search, R.id.rb_my,R.id.iv_ad,R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                selectFragment(0);
                break;
            case R.id.rb_miao:
                selectFragment(1);
                break;
            case R.id.rb_search:
                selectFragment(2);
                break;
            case R.id.rb_my:
                selectFragment(3);
                break;
            case R.id.iv_ad:
                // ACTION_VIEW lets the system choose an app for the link; an empty link skips
                // this.
                if (!adUrl.isEmpty()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(adUrl));
                    startActivity(intent);
                }
                break;
            case R.id.iv_close:
                // Only hides the strip and stores nothing, so a later getAdShow can show it again.
                llAd.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called by a fragment to switch tabs. Checking the radio button keeps the bottom bar in step
     * with the shown fragment, and types other than the two handled here are ignored.
     */
    @Override
    public void onGetBottomPosition(String type) {
        if ("mms".equals(type)){
            rbMiao.setChecked(true);
            selectFragment(1);
        }else if ("superSearch".equals(type)){
            rbSearch.setChecked(true);
            selectFragment(2);
        }
    }

    /**
     * Starts nothing and returns false when the path does not end in .apk; otherwise starts the
     * system installer and returns true.
     */
    public static boolean install(Context context, String filePath) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        if (filePath.endsWith(".apk")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, "com.zalvemex.cms_app.fileprovider", file);
                i.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                i.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
            }
            context.startActivity(i);
            return true;
        }
        return false;
    }
    /**
     * 获取版本号
     *
     * @param context 上下文
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Reads versionCode from the PackageInfo that getPackageInfo returns.
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionCode;
    }

    /**
     * Accepts the file only if it exists, parses as an APK, declares this app's own package name
     * and carries signatures equal to the installed app's.
     */
    private boolean isSignedAsThisApp(String filePath) {
        if (filePath == null || !FileUtils.isFileExists(filePath)) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element, so both arrays need the same signatures
            // in the same order.
            return ownInfo.signatures != null && Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the lookup throws. GET_CONFIGURATIONS only adds extra data; versionCode is
     * filled either way.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Shows the custom update layout with the server's appIntro text, or a fixed message when that
     * is empty. The close icon only dismisses the dialog; the update button starts getDownLoadUrl
     * and then dismisses.
     */
    private void updateDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
        View view=getLayoutInflater().inflate(R.layout.updata_dialog,null);
        builder.setView(view);

        ImageView ivClose=view.findViewById(R.id.iv_click);
        TextView tvUpdata=view.findViewById(R.id.tv_click);
        TextView tvMsg=view.findViewById(R.id.tv_context);
        if (!upDataBean.getOther().getAppIntro().isEmpty()){
            tvMsg.setText(upDataBean.getOther().getAppIntro());
        }else {
            tvMsg.setText("已知的bug修复!");
        }

        // builder.show() creates and shows the dialog; the returned object is what both listeners
        // dismiss.
        final AlertDialog alertDialog=builder.show();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
            }
        });
        tvUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDownLoadUrl();
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission answer is handled by doNext.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Empty when the request is cancelled: Android cancels the phone-state request of
        // initView at once while the storage request is still open, so it is asked again below
        // when the storage answer comes back.
        if (grantResults.length==0){
            return;
        }
        if (1==requestCode){
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},2);
            }
            // Only a granted storage answer starts the version check; a refusal shows a toast, and
            // no update check runs.
            if (grantResults[0]==PackageManager.PERMISSION_GRANTED){
                getUpDate();
            }else {
                Utils.showToast(mContext,"获取升级信息失败!",Toast.LENGTH_SHORT);
            }
        }
        if (2==requestCode){
            if (grantResults[0]==PackageManager.PERMISSION_GRANTED){
                md5BiaoShi();
            }else {
                // A refused phone-state request still yields a report: a random identifier is
                // saved and sent in place of the hash.
                md5String=Utils.getRandomMd5();
                Utils.saveData(this,"tjbiaoshi",md5String);
                tongji();
            }
        }
    }

    /**
     * Sends the user id with md5String as appsign; each caller sets md5String first. On status 200
     * the returned install count is only logged.
     */
    private void tongji() {

        RequestParams params=new RequestParams("http://newapi.cms-backend.example/api/tkcms/countUp");
        params.addBodyParameter("userid",UserConfig.USERID);
        params.addBodyParameter("appsign",md5String);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                TongJiBean tongJiBean=gson.fromJson(result,TongJiBean.class);
                if (200==tongJiBean.getStatus()){
                    Log.e("TAG",tongJiBean.getCounts().getInstall()+"++++++");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is set in initView; the null check covers a destroy before that ran.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * An inner class, so it reads the enclosing activity's apkFilePath and mContext at the moment
     * the broadcast arrives.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // The finished file is checked against this app's own signature before install; a
                // mismatch shows a toast and leaves the file in place.
                if (isSignedAsThisApp(apkFilePath)) {
                    install(MainActivity.this,apkFilePath);
                } else {
                    Utils.showToast(mContext,"安装包校验失败",Toast.LENGTH_SHORT);
                }
            }
        }
    }

}
