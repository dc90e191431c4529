/*
 * Forwards banner events to a Unity game object by calling UnityPlayer.UnitySendMessage through
 * reflection. Because of this, the class loads and runs even when the Unity player classes are
 * absent. The constructor looks the method up and keeps it in a static field. Each event then
 * sends its own name as the method name, with an empty message, to the fixed listener object. If
 * the lookup failed, events are only logged.
 */
package com.privotec.publishingsdk.banners.unity;

import android.util.Log;

import com.privotec.publishingsdk.services.BannersDelegate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UnityBannersDelegate implements BannersDelegate {

    private static final String TAG = "UnityBannersDelegate";
    /**
     * Static, so it is shared by all instances; each constructor repeats the lookup and overwrites
     * it on success.
     */
    private static Method 		_unitySendMsgRefMethod;
    /**
     * Name of the Unity game object that receives every message; it is set once in the
     * constructor.
     */
    private String _unityGameObjectListnerName;

    @Override
    public void onBannerShown() {
        unitySendMessage(_unityGameObjectListnerName, "onBannerShown", "");
    }

    @Override
    public void onBannerFailed() {
        unitySendMessage(_unityGameObjectListnerName, "onBannerFailed", "");
    }

    @Override
    public void onBannerConfigurationUpdate() {
        unitySendMessage(_unityGameObjectListnerName, "onBannerConfigurationUpdate", "");
    }

    public UnityBannersDelegate()
    {
        _unityGameObjectListnerName = "PsdkBannersListnerService";
        initiateUnityPlayerClassByReflection();
    }

    private void initiateUnityPlayerClassByReflection()
    {
        try
        {
            Log.d(TAG, "initiateUnityPlayerClassByReflection: getting com.unity3d.player.UnityPlayer");
            // Class.forName throws ClassNotFoundException when the Unity player is not on the
            // classpath. That is caught below and leaves the method reference as it was.
            Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
            if(cls != null)
            {
                Log.d(TAG, "initiateUnityPlayerClassByReflection: " + cls.getName());
                // getMethod throws NoSuchMethodException rather than returning null if the
                // signature is absent; the general catch below handles that case.
                _unitySendMsgRefMethod = cls.getMethod("UnitySendMessage", String.class, String.class, String.class);
                if(_unitySendMsgRefMethod == null)
                    Log.d(TAG, "initiateUnityPlayerClassByReflection: null UnitySendMessage method");
            }
        }
        catch(ClassNotFoundException e)
        {
            Log.d(TAG, "No UnityPlayerClass" + e.toString());
        } catch (Exception e) {
            Log.d(TAG, "No UnityPlayerClass" + e.toString());
        }
    }

    private void unitySendMessage(String gameObject, String method, String message)
    {
        if(_unitySendMsgRefMethod != null)
        {
            try {
                Log.d(TAG, "_unitySendMsgRefMethod(" + gameObject + "," + method + "," + message + ")");
                // UnitySendMessage is static, so the invocation target is null. Any reflection
                // failure is printed and swallowed, so a failing Unity call never propagates back
                // into the banner code.
                _unitySendMsgRefMethod.invoke(null, gameObject, method, message);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else{
            Log.d(TAG,"UnityAnalyticsDelegate::unitySendMessage null method");
        }
    }
}
