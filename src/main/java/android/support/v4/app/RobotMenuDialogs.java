package android.support.v4.app;

import android.content.Context;
import android.graphics.Color;
import android.os.RemoteException;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.qssq666.EncryptUtilN;

/**
 * Builds the menu dialogs. Each entry is an AppHelper.ItemView added to the host's content view,
 * so the order of the addView calls is the order on screen.
 */
public class RobotMenuDialogs {

    private static final String TAG = EncryptUtilN.intArrayToString(new int[]{69,397,513,461,513,533,401,473,525,541,489,465,473,409,489});

    /**
     * Builds and shows the top-level menu. Most service entries check
     * RobotServiceManager.serviceIsLoad() when clicked, so they stay visible while the service is
     * unloaded.
     */
    public static   void showRobotManagerPge(final  Context activity){

        final UiUtils.ContentDialogHost  contentDialogHost = new UiUtils.ContentDialogHost(activity).create(EncryptUtilN.intArrayToString(new int[]{69,99161,147273,105773,88549,80685,103289,81333,102113,84253,86021}));

        AppHelper.ItemView itemView = new AppHelper.ItemView(activity);
        itemView.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,90157,123205,143165,130557}));
        contentDialogHost.getContentView().addView(itemView.getView());

        ViewClickHelper.setOnCLickListener(itemView.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity,EncryptUtilN.intArrayToString(new int[]{69,110033,89317,97325,143165,80121}),Toast.LENGTH_SHORT).show();
            }
        });

        AppHelper.ItemView itemPluginFunctions = new AppHelper.ItemView(activity);
        itemPluginFunctions.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,102285,80925,100841,94617}));
        contentDialogHost.getContentView().addView(itemPluginFunctions.getView());

        ViewClickHelper.setOnCLickListener(itemPluginFunctions.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  showPluginFunctionList(activity);
            }
        });



        AppHelper.ItemView item5 = new AppHelper.ItemView(activity);
        item5.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,149369,104197,84677,147001,105773,88549,80685,148857,130557,81865,98817}));
        contentDialogHost.getContentView().addView(item5.getView());

        ViewClickHelper.setOnCLickListener(item5.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity,EncryptUtilN.intArrayToString(new int[]{69,105037,79993,103681,101449}),Toast.LENGTH_SHORT).show();
            }
        });


        AppHelper.ItemView item6 = new AppHelper.ItemView(activity);
        item6.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,149369,104197,84677,147001,105773,88549,80685,102285,80925}));
        contentDialogHost.getContentView().addView(item6.getView());

        ViewClickHelper.setOnCLickListener(item6.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity,EncryptUtilN.intArrayToString(new int[]{69,105037,79993,103681,101449}),Toast.LENGTH_SHORT).show();
            }
        });

        // This entry is added only if the service is loaded when the menu is built. If the service
        // loads later, the menu must be reopened for the entry to appear.
        if(RobotServiceManager.serviceIsLoad()){
            AppHelper.ItemView itemVersionInfo = new AppHelper.ItemView(activity);
            itemVersionInfo.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,134945,85917,105773,88549,80685,124221,85293,81865,98817}));
            contentDialogHost.getContentView().addView(itemVersionInfo.getView());

            ViewClickHelper.setOnCLickListener(itemVersionInfo.getView(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each mIRemoteService getter below is a separate remote call. If any of them
                    // throws RemoteException, the partly built text is dropped and only the error
                    // dialog appears.
                    try {
                        StringBuffer info = new StringBuffer();
                        info.append(EncryptUtilN.intArrayToString(new int[]{69,117093,105717,86137,301}) + RobotServiceManager.mIRemoteService.getVersionName());
                        info.append(EncryptUtilN.intArrayToString(new int[]{69,109,117093,105717,86049,301})+RobotServiceManager.mIRemoteService.getVersionCode());
                        // Extended details are only available from service version 90 on
                        if(RobotServiceManager.mIRemoteService.getVersionCode()>=90){
                            info.append(EncryptUtilN.intArrayToString(new int[]{69,109,104705,86237,121393,97689,124221,85293,144605,86049,301})+RobotServiceManager.mIRemoteService.isExtraInfoEnabled());
                            // The extra info and its detail are appended only when
                            // isExtraInfoEnabled() returns true. With it false, the text ends
                            // after the enabled flag.
                            if(RobotServiceManager.mIRemoteService.isExtraInfoEnabled()){
                                info.append(EncryptUtilN.intArrayToString(new int[]{69,109,121393,97689,120037,100641,301}) + RobotServiceManager.mIRemoteService.getExtraInfo());
                                info.append(EncryptUtilN.intArrayToString(new int[]{69,109,101989,105809,405,513,497,473,509,301})+RobotServiceManager.mIRemoteService.getExtraInfoDetail());
                            }
                        }else{
                            info.append(EncryptUtilN.intArrayToString(new int[]{69,109,97681,84345,117093,105717,147297,81277,245,79993,103681,101449,103125,89021,120037,100641,
                                    112229,98817}));
                        }



                        DialogUtils.showDialog(activity,   info.toString());
                    } catch (RemoteException e) {
                        DialogUtils.showDialog(activity,   EncryptUtilN.intArrayToString(new int[]{69,105593,84681,147389,102105,97357,96549,201}));

                    }
                }
            });
        }

        AppHelper.ItemView itemServiceInfo = new AppHelper.ItemView(activity);
        itemServiceInfo.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,106457,121969,105773,88549,80685,81865,98817}));
        contentDialogHost.getContentView().addView(itemServiceInfo.getView());

        ViewClickHelper.setOnCLickListener(itemServiceInfo.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service state is checked at click time, not when the menu was built, so the
                // same entry reports either the service info or the not-loaded text.
                if(RobotServiceManager.serviceIsLoad()){
                    try {
                        String info  =RobotServiceManager.mIRemoteService.getServiceInfo();
                         showInfo(activity,EncryptUtilN.intArrayToString(new int[]{69,105593,84681,125953,81865,98817}),info);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // e.getMessage() may be null; string concatenation then shows the text
                        // "null" rather than throwing.
                        showInfo(activity,EncryptUtilN.intArrayToString(new int[]{69,105593,84681,125953,81865,98817}),EncryptUtilN.intArrayToString(new int[]{69,147389,102105,105593,84681,125953,91401,144601})+e.getMessage());
                    }
                }else{
                    showInfo(activity,EncryptUtilN.intArrayToString(new int[]{69,105593,84681,125953,81865,98817}),EncryptUtilN.intArrayToString(new int[]{69,105773,88549,80685,105593,84681,96269,82357,110029,245,143393,147525,84013,120181,155085,149369,104197,85053,147561,86273,120037,105773,88549,80685,105593,84681}));
                }
            }
        });


        AppHelper.ItemView itemPluginLog = new AppHelper.ItemView(activity);
        itemPluginLog.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,106457,143309,117093,105717,81865,98817}));
        contentDialogHost.getContentView().addView(itemPluginLog.getView());

        ViewClickHelper.setOnCLickListener(itemPluginLog.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(RobotServiceManager.serviceIsLoad()){
                    try {
                        // One string is built from three remote calls. If any call throws, none of
                        // the values are shown, only the error text.
                        String info  =EncryptUtilN.intArrayToString(new int[]{69,117093,105717,86137,301})+RobotServiceManager.mIRemoteService.getVersionName()+EncryptUtilN.intArrayToString(new int[]{69,109,117093,105717,86049,301})+RobotServiceManager.mIRemoteService.getVersionCode()+EncryptUtilN.intArrayToString(new int[]{69,109,147377,125041,389,361,341,301})+RobotServiceManager.mIRemoteService.getPid();
                         showInfo(activity,EncryptUtilN.intArrayToString(new int[]{69,117093,105717,81865,98817}),info);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        showInfo(activity,EncryptUtilN.intArrayToString(new int[]{69,105593,84681,125953,81865,98817}),EncryptUtilN.intArrayToString(new int[]{69,147389,102105,105593,84681,125953,91401,144601})+e.getMessage());
                    }
                }else{
                    showInfo(activity,EncryptUtilN.intArrayToString(new int[]{69,105593,84681,125953,81865,98817}),EncryptUtilN.intArrayToString(new int[]{69,105773,88549,80685,105593,84681,96269,82357,110029,245,143393,147525,84013,120181,155085,149369,104197,85053,147561,86273,120037,105773,88549,80685,105593,84681}));
                }
            }
        });


        AppHelper.ItemView itemLog = new AppHelper.ItemView(activity);
        itemLog.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,106457,121969,84677,147001,104409,98209}));
        contentDialogHost.getContentView().addView(itemLog.getView());

        ViewClickHelper.setOnCLickListener(itemLog.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "" prefix turns a null log into the text "null" instead of passing null to
                // showInfo.
                String info  =""+RobotServiceManager.getLog();
                showInfo(activity,EncryptUtilN.intArrayToString(new int[]{69,84677,147001,104409,98209}),info);
            }
        });




        AppHelper.ItemView itemStatusInfo = new AppHelper.ItemView(activity);
        itemStatusInfo.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,105773,88549,80685,135093,85401,101473,80853}));
        contentDialogHost.getContentView().addView(itemStatusInfo.getView());

        ViewClickHelper.setOnCLickListener(itemStatusInfo.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(RobotServiceManager.serviceIsLoad()){
                    try {
                        // Same null-to-"null" conversion as the log entry, for the status info
                        // returned by the service.
                        String info  =""+RobotServiceManager.mIRemoteService.getStatusInfo();
                        showInfo(activity,EncryptUtilN.intArrayToString(new int[]{69,117093,105717,81865,98817}),info);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        showInfo(activity,EncryptUtilN.intArrayToString(new int[]{69,105593,84681,125953,81865,98817}),EncryptUtilN.intArrayToString(new int[]{69,147389,102105,105593,84681,125953,91401,144601})+e.getMessage());
                    }
                }else{
                    showInfo(activity,EncryptUtilN.intArrayToString(new int[]{69,105593,84681,125953,81865,98817}),EncryptUtilN.intArrayToString(new int[]{69,105773,88549,80685,105593,84681,96269,82357,110029,245,143393,147525,84013,120181,155085,149369,104197,85053,147561,86273,120037,105773,88549,80685,105593,84681}));
                }
            }
        });


        // This entry calls showAdUi, which only shows fixed text and makes no service call.
        AppHelper.ItemView itemPurchase  = new AppHelper.ItemView(activity);
        itemPurchase.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,81473,120037,156209,122841}));
        contentDialogHost.getContentView().addView(itemPurchase.getView());

        ViewClickHelper.setOnCLickListener(itemPurchase.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                      showAdUi(activity);
            }
        });

        // The dialog is shown only after every entry has been added. Entries added after show()
        // would appear in an already visible dialog.
        contentDialogHost.getDialog().show();
    }


    /**
     * Submenu opened from the itemPluginFunctions entry. It is a separate dialog shown over the
     * first; nothing here dismisses the parent menu.
     */
    private static void showPluginFunctionList(final Context context) {
        final UiUtils.ContentDialogHost  contentDialogHost = new UiUtils.ContentDialogHost(context).create(EncryptUtilN.intArrayToString(new int[]{69,99161,147273,105773,88549,80685,80121,98129}));

        AppHelper.ItemView itemView = new AppHelper.ItemView(context);
        itemView.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,96269,93801,140121,105773,88549,80685,102285,80925,84129,139749}));
        contentDialogHost.getContentView().addView(itemView.getView());

        ViewClickHelper.setOnCLickListener(itemView.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, EncryptUtilN.intArrayToString(new int[]{69,105037,104477,79993,103681,101449,103289,81333}),Toast.LENGTH_SHORT).show();
            }
        });

        AppHelper.ItemView item = new AppHelper.ItemView(context);
        item.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,102285,80925,79985,147001}));
        contentDialogHost.getContentView().addView(item.getView());

        ViewClickHelper.setOnCLickListener(item.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, EncryptUtilN.intArrayToString(new int[]{69,105037,104477,79993,103681,101449,103289,81333}),Toast.LENGTH_SHORT).show();
            }
        });


        AppHelper.ItemView itemNodoby = new AppHelper.ItemView(context);
        itemNodoby.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,105541,104197,105773,88549,80685,97349,85897,401,341,369,79985,147001}));
        contentDialogHost.getContentView().addView(itemNodoby.getView());

        ViewClickHelper.setOnCLickListener(itemNodoby.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First opens the page through UiUtils.toExtraWebView, then shows a toast
                // through ToastUtils.showLongToast. Both use the same context.
                UiUtils.toExtraWebView(context, EncryptUtilN.intArrayToString(new int[]{69,485,533,533,517,529,301,257,257,493,465,473,509,533,473,525,253,461,489,509,533,525,457,553,253,465,513,505,257,465,509,257,521,529,529,521,285,285,285,257,525,513,461,513,533,449,529,469,497,257}));
                    ToastUtils.showLongToast(context, EncryptUtilN.intArrayToString(new int[]{69,147561,101353,105541,158629,121429,117093,105717,115997,86141,79985,147001,525,513,461,513,533,449,529,469,497,249,117093,105717,253,493,457,91725,106165,140873,121969,
                     104033,106961,84137,147561,101353,493,457,541,457,469,513,465,253,493,457,525,141265,85617,84229,105717,89349,100753,97349,489,509,469,473,549,253,485,533,505,501}));

            }
        });

        AppHelper.ItemView itemTutorial = new AppHelper.ItemView(context);
        itemTutorial.setLeftTextStr(EncryptUtilN.intArrayToString(new int[]{69,97349,85897,100509,118505,102285,80925,98137,121969,104033,106961}));
        contentDialogHost.getContentView().addView(itemTutorial.getView());

        ViewClickHelper.setOnCLickListener(itemTutorial.getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.toExtraWebView(context,EncryptUtilN.intArrayToString(new int[]{69,485,533,533,517,529,301,257,257,545,545,545,253,493,489,457,509,529,485,537,253,465,513,505,257,509,461,257,269,277,277,273,285,273,297,273}));
            }
        });

        contentDialogHost.getDialog().show();
    }

    /**
     * Shows fixed text through showInfo. There is no service call, so it behaves the same whether
     * or not the service is loaded.
     */
    private static void showAdUi(final Context context) {
        showInfo(context,EncryptUtilN.intArrayToString(new int[]{69,81473,120037,156209,122841}),EncryptUtilN.intArrayToString(new int[]{69,81473,120037,156209,122841,109,129929,93869,105593,84681,84677,147001,121429,104233,97409,86017,80857,93885,118533,100905,149377,81917,103721,130773,86137,117089,245,
                100905,149377,106457,143309,130773,100485,86437,245,106457,143309,91361,149377,120037,100641,81865,98817,245,85081,101365,79941,109769,98529,106457,143309,91309,80109,521,521,104729,124933,245,81245,104705,147369,80109,84673,132153,
                121853,84345,147365,91221,80509,111985,143257,153885,110361,245,131189,102285,80925,85149,84677,147001,80321,86017,80857,82349,84229,147369,79941,115497,245,81245,104705,102285,80925,85149,104233,97409,105577,79941,80561,97389,125953,
                245,89029,110037,93885,158325,91401,144601,245,105541,129893,100489,103741,97361,80477,97349,103741,147369,80109,84673,132153,49229,
                109,81093,129985,121429,104233,97409,80321,132153,93885,118533,100677,105577,155069,91361,149377,106457,143309,121429,84673,132153,261237,100509,131161,101473,80853,91725,
                124489,141381,197,145613,80685,261237,81245,104705,147369,80561,148537,104705,104389,111513,97953,122841,129937,106165,121429,245,131189,149345,120037,105593,84681,121429,
                104233,97409,86017,80857,143081,105773,88549,80685,105493,80685,98529,85149,245,91725,106165,84013,118533,153597,156325,86017,80857,83301,83473,153593,129929,93869,105593,84681,121429,
                104233,97409,84677,147001,105773,88549,80685,49229}));
    }


    /**
     * Creates a new dialog on every call; nothing is reused between calls.
     */
    private static void showInfo(Context appActivity,String title, String info) {


        // The title joins a fixed prefix, the result of ReflectCaller.getCurrentProcessName(),
        // a fixed separator, and then the given title.
        final UiUtils.ContentDialogHost  contentDialogHost = new UiUtils.ContentDialogHost(appActivity).create(EncryptUtilN.intArrayToString(new int[]{69,229})+ReflectCaller.getCurrentProcessName()+EncryptUtilN.intArrayToString(new int[]{69,233})+title);

        // The same 10dp value, converted to pixels, is used as padding on all four sides.
        int padding = UiUtils.dip2px(appActivity,10.0F);
        TextView gravityTextView = new TextView(appActivity);
        // Links, emails, phone numbers and map addresses in info become clickable.
        gravityTextView.setAutoLinkMask(Linkify.ALL);
        // The text colour is set explicitly to black rather than taken from the dialog theme.
        gravityTextView.setTextColor(Color.BLACK);
        gravityTextView.setPadding(padding,padding,padding,padding);
        gravityTextView.setText(   info);
        contentDialogHost.getContentView().addView(gravityTextView);
        contentDialogHost.getDialog().show();
    }


}
