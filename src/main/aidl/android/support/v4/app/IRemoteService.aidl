// The host app's robot service, as RobotMenuDialogs reads it.
package android.support.v4.app;

interface IRemoteService {
    String getVersionName();
    int getVersionCode();
    boolean isExtraInfoEnabled();
    String getExtraInfo();
    String getExtraInfoDetail();
    String getServiceInfo();
    int getPid();
    String getStatusInfo();
}
