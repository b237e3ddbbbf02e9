/*
 * Listens for connectivity-change broadcasts and, for each one, logs overall, wifi and mobile
 * connection state plus the connected type to standard output, passes the overall connected flag
 * to the registered callback, and shows a long toast when that flag is false. setOnNetisBool must
 * be called before any such broadcast arrives, since onReceive invokes the callback directly.
 */
package com.e706.o2o.ruiwenliu.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.e706.o2o.ruiwenliu.utils.NetUtils;

public class NetReceiver extends BroadcastReceiver {
    private onNet_isBool netBool;
     public void  setOnNetisBool(onNet_isBool _netBool){
           this.netBool=_netBool;
     }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        // Any other action is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
            boolean connected=NetUtils.isNetworkConnected(context);
            System.out.println("网络状态："+ connected);
            System.out.println("wifi状态："+NetUtils.isWifiConnected(context));
            System.out.println("移动网络状态："+ NetUtils.isMobileConnected(context));
            System.out.println("网络连接类型："+NetUtils.getConnectedType(context));
            this.netBool.net_isBool(connected);
            if (!connected){
                Toast.makeText(context,"网络已经断开",Toast.LENGTH_LONG).show();
            }
        }
    }
    public interface onNet_isBool{
         void net_isBool(boolean isBool);
    }
}
