package screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvoro.mozhi101.shared.MPAppSession;

import base.HostActivity;
import l0.EventLogger;

/**
 * Base of the app's screens: the host activity, the screen's analytics logger and the back veto.
 */
public abstract class BaseScreen extends Fragment {

    public EventLogger eventLogger;

    public final HostActivity getHostActivity() {
        return (HostActivity) getActivity();
    }

    public final Context getHostContext() {
        return getContext();
    }

    public final void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * The screen's create step: the fragment's own onCreate, then the logger, which records the
     * screen name as the current screen.
     */
    public final void trackScreen(Bundle savedInstanceState, String screenName) {
        super.onCreate(savedInstanceState);
        eventLogger = MPAppSession.fromActivity(getHostActivity()).getEventLogger();
        eventLogger.setCurrentScreen(getHostActivity(), screenName);
    }

    /**
     * False keeps the host activity from handling Back.
     */
    public boolean canGoBack() {
        return true;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
