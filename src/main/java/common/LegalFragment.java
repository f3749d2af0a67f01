/*
 * Builds its view in code: a WebView that loads the "location" argument as soon as it is created.
 */
package common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * The legal screen: shows the page at its "location" argument.
 */
public class LegalFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // requireArguments throws when the fragment was made without an arguments bundle.
        webView.loadUrl(requireArguments().getString("location"));
        return webView;
    }
}
