package pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvoro.telugu101.R;

import app.billing.PopupClickListener;
import screen.BaseScreen;

/**
 * The info screen; its close button leaves it.
 */
public class InfoFragment extends BaseScreen {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        trackScreen(savedInstanceState, "info");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        TextView close = new TextView(getHostContext());
        close.setText(R.string.close);
        close.setOnClickListener(new PopupClickListener(2, this));
        return close;
    }
}
