package android.support.v4.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

/**
 * Stand-in for the host app's robot service: a plain Service whose binder answers from the state
 * it is given. Extra info is given only while it is enabled, that is, not null.
 */
public class RobotHostService extends Service {

    private final String versionName;
    private final int versionCode;
    private final String extraInfo;
    private final String extraInfoDetail;
    private int bindCount;

    public RobotHostService(String versionName, int versionCode, String extraInfo, String extraInfoDetail) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.extraInfo = extraInfo;
        this.extraInfoDetail = extraInfoDetail;
    }

    private final IRemoteService.Stub binder = new IRemoteService.Stub() {
        @Override
        public String getVersionName() {
            return versionName;
        }

        @Override
        public int getVersionCode() {
            return versionCode;
        }

        @Override
        public boolean isExtraInfoEnabled() {
            return extraInfo != null;
        }

        @Override
        public String getExtraInfo() {
            return isExtraInfoEnabled() ? extraInfo : null;
        }

        @Override
        public String getExtraInfoDetail() {
            return isExtraInfoEnabled() ? extraInfoDetail : null;
        }

        @Override
        public String getServiceInfo() {
            return "robot service " + versionName + " (" + versionCode + ") in process " + getPid();
        }

        @Override
        public int getPid() {
            return Process.myPid();
        }

        @Override
        public String getStatusInfo() {
            return "bound " + bindCount + " time(s), extra info " + (isExtraInfoEnabled() ? "on" : "off");
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        bindCount++;
        return binder;
    }
}
