/*
 * Wraps one object in `wrapped` and carries out a role on its behalf, chosen by `kind`, across
 * many callback and helper interfaces. These include offerwall crediting, RecyclerView edge and
 * space queries, content-info accessors, event and timestamp recording, handler lookup, window
 * insets, menu callbacks and ad-load bookkeeping. Each constructor sets the matching `kind` and
 * stores its argument. Each interface method casts `wrapped` to the type its role expects without
 * checking `kind`. A method must therefore be called only on an instance built by the constructor
 * for that role, or the cast throws ClassCastException.
 */
package app.ads;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfferwallHolder implements OfferwallListener, InsetsListener, androidx.appcompat.view.menu.MenuBuilder.Callback, ContentInfoImpl, Action, BoundsCallback, com.bumptech.glide.load.data.DataRewinder, PairFactory, RequestFactory, ResponseCallback, ServiceCallback, Producer, SuccessListener, AdLoadListener {
    // Selects which of the merged roles this instance plays; the constructors set it.
    public int kind;
    /**
     * The delegate for every method; its runtime type must match the role fixed by the constructor
     * that set `kind`.
     */
    public Object wrapped;

    /**
     * Role 20: the measurement object backs recordEvent, hasTimestamp and isIntervalElapsed.
     */
    public OfferwallHolder(com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy measurement) {
        this.kind = 20;
        this.wrapped = measurement;
    }


    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) this.wrapped).getChildAt(i);
    }

    /**
     * Returns the decorated bottom plus the bottom margin, so a child with decorated bottom 300
     * and margin 8 yields 308; the cast needs a child laid out by a RecyclerView.
     */
    @Override
    public int getBottomWithMargin(View v) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.wrapped).getDecoratedBottom(v) + marginLayoutParams.bottomMargin;
    }

    @Override
    public Uri getContentUri() {
        return ((InputContentInfo) this.wrapped).getContentUri();
    }

    /**
     * Forwards all five arguments unchanged to the ResponseHandler stored by the kind-19
     * constructor.
     */
    @Override
    public void onResponse(String url, int status, Throwable error, byte[] body, Map headers) {
        ((ResponseHandler) this.wrapped).handleResponse(url, status, error, body, headers);
    }

    @Override
    public Uri getLinkUri() {
        return ((InputContentInfo) this.wrapped).getLinkUri();
    }

    @Override
    public Object getInputContentInfo() {
        return (InputContentInfo) this.wrapped;
    }

    public OfferwallHolder(Delegate delegate) {
        this.kind = 9;
        this.wrapped = delegate;
    }

    /**
     * Turns path and bundle into a relative URI and stores it with the current time; nothing is
     * stored when aVnVWtZnpH4vg() is true or the bundle is empty.
     */
    public void recordEvent(String path, Bundle bundle) {
        ((com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy) this.wrapped).yM2ollx().bJBNrrrjkIHo();
        if (!((com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy) this.wrapped).aVnVWtZnpH4vg()) {
            String uri = null;
            if (!bundle.isEmpty()) {
                // An empty path becomes "auto", so path "" with bundle {a="1"} builds "auto?a=1".
                if (path.isEmpty()) {
                    path = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : bundle.keySet()) {
                    // Bundle.getString yields null for values that are not strings, so only string
                    // entries carry their value into the query.
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                uri = builder.build().toString();
            }
            // An empty bundle leaves uri null, so neither the URI nor the timestamp is refreshed
            // and hasTimestamp keeps its previous answer.
            if (!TextUtils.isEmpty(uri)) {
                ((com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy) this.wrapped).uDJ1zmzvHmXxN6nYm4().MY3AZxnmCdmdeOglr.eZ4L5iim(uri);
                LongPreference preference = ((com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy) this.wrapped).uDJ1zmzvHmXxN6nYm4().yzcJRbtAAzIpnXA;
                // Throws NullPointerException before the time is written if E2mZsd7w is null,
                // leaving the URI stored without a new timestamp.
                Objects.requireNonNull(((com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy) this.wrapped).E2mZsd7w);
                preference.set(System.currentTimeMillis());
            }
        }
    }

    public OfferwallHolder(BaseActivity baseActivity) {
        this.kind = 0;
        this.wrapped = baseActivity;
    }

    /**
     * Role by number: 13 gets a RequestCache built with 500, 15 an ArrayList for findByClass, 18 a
     * CopyOnWriteArrayList for removeListener, and every other value an ArrayDeque.
     */
    public OfferwallHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.wrapped = new RequestCache(500L);
                return;
            case 15:
                this.wrapped = new ArrayList();
                return;
            case 18:
                this.wrapped = new CopyOnWriteArrayList();
                return;
            default:
                this.wrapped = new ArrayDeque();
                return;
        }
    }

    public OfferwallHolder(Host host) {
        this.kind = 3;
        this.wrapped = host;
    }

    @Override
    public void cleanup() {

    }

    /**
     * No-op; a failed credit query produces no message and no preference change.
     */
    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {

    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem) {
        // Returning false leaves the item unhandled here, so the menu goes on processing it.
        return false;
    }

    /**
     * Ignores the registry; every request created wraps the same RequestCache, so all of them
     * share one cache.
     */
    @Override
    public Request createRequest(RequestRegistry registry) {
        return new CachedRequest((RequestCache) this.wrapped);
    }

    public OfferwallHolder(Parent parent, Settings settings) {
        this.kind = 17;
        this.wrapped = parent;
    }

    /**
     * True only once recordEvent has stored a positive time; a stored 0 or negative value counts
     * as no timestamp.
     */
    public boolean hasTimestamp() {
        return ((com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy) this.wrapped).uDJ1zmzvHmXxN6nYm4().yzcJRbtAAzIpnXA.get() > 0;
    }

    /**
     * Returns `wrapped` as it is; nothing is reset or re-read.
     */
    @Override
    public Object rewindAndGet() {
        return this.wrapped;
    }

    public OfferwallHolder(Owner owner) {
        this.kind = 16;
        this.wrapped = owner;
    }

    @Override
    public void onOfferwallAvailable(boolean z) {

    }

    /**
     * Replaces only the top inset, and only when the delegate's value differs. For example, top 24
     * with a computed 0 gives insets with top 0 and the other three sides unchanged, which are
     * then dispatched to the view.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        int top = insets.getTopInset();
        int newTop = ((WindowDelegate) this.wrapped).computeTopInset(insets, null);
        if (top != newTop) {
            insets = insets.replaceInsets(insets.getLeftInset(), newTop, insets.getRightInset(), insets.getBottomInset());
        }
        return ViewHelper.dispatchInsets(view, insets);
    }

    public OfferwallHolder(ScarV1920LoadTask loadTask) {
        this.kind = 25;
        this.wrapped = loadTask;
    }

    public OfferwallHolder(AdLoadTask loadTask) {
        this.kind = 26;
        this.wrapped = loadTask;
    }

    public OfferwallHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 5;
        this.wrapped = new InputContentInfo(uri, clipDescription, uri2);
    }

    /**
     * For any kind except 10 the argument must be an InputContentInfo, otherwise this cast throws
     * ClassCastException.
     */
    public OfferwallHolder(Object obj, int i) {
        this.kind = i;
        if (i != 10) {
            this.wrapped = (InputContentInfo) obj;
        } else {
            this.wrapped = obj;
        }
    }

    public OfferwallHolder(PairSource pairSource) {
        this.kind = 11;
        this.wrapped = pairSource;
    }

    public OfferwallHolder(FragmentManagerCompat fragmentManagerCompat) {
        this.kind = 6;
        this.wrapped = fragmentManagerCompat;
    }

    public OfferwallHolder(ActionTarget actionTarget) {
        this.kind = 7;
        this.wrapped = actionTarget;
    }

    public OfferwallHolder(ActionBarHost actionBarHost) {
        this.kind = 2;
        this.wrapped = actionBarHost;
    }

    public OfferwallHolder(WindowDelegate windowDelegate) {
        this.kind = 1;
        this.wrapped = windowDelegate;
    }

    /**
     * Scans in list order and returns the handler of the first entry whose type equals cls or is a
     * supertype of it, or null if none matches. So with entries [Object→h1, String→h2],
     * findByClass(String.class) returns h1. Synchronized on this holder.
     */
    public synchronized TypeHandler findByClass(Class cls) {
        int size = ((List) this.wrapped).size();
        for (int i = 0; i < size; i++) {
            HandlerEntry entry = (HandlerEntry) ((List) this.wrapped).get(i);
            if (entry.type.isAssignableFrom(cls)) {
                return entry.handler;
            }
        }
        return null;
    }

    public OfferwallHolder(Client client) {
        this.kind = 21;
        this.wrapped = client;
    }

    /**
     * False when no timestamp exists; otherwise true only if the time since it strictly exceeds
     * the configured CHECK_INTERVAL, e.g. stored 1000, now 5000 and interval 3000 give 4000 >
     * 3000.
     */
    public boolean isIntervalElapsed() {
        if (!hasTimestamp()) {
            return false;
        }
        Objects.requireNonNull(((com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy) this.wrapped).E2mZsd7w);
        return System.currentTimeMillis() - ((com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy) this.wrapped).uDJ1zmzvHmXxN6nYm4().yzcJRbtAAzIpnXA.get() > ((com.google.android.gms.measurement.internal.t9SIR1x5ndQEkoRmy) this.wrapped).Xsrysg9LCL51L.x9nEgdnxMka3tM3n5u1(null, ConfigFlags.CHECK_INTERVAL);
    }

    /**
     * Builds a new ValuePair from the PairSource's first and second fields, casting each to its
     * expected type.
     */
    @Override
    public Object createPair() {
        PairSource source = (PairSource) this.wrapped;
        return new ValuePair((PrimaryValue) source.first, (SecondaryValue) source.second);
    }

    public OfferwallHolder(RecyclerView.LayoutManager layoutManager) {
        this.kind = 8;
        this.wrapped = layoutManager;
    }

    /**
     * For nonzero credits, shows a toast and extends the free premium period by that many days;
     * always returns true.
     */
    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean isTotal) {
        if (credits != 0) {
            BaseActivity activity = (BaseActivity) this.wrapped;
            Toast.makeText(activity.getApplicationContext(), "Congratulations! You have been granted " + credits + " premium days.", Toast.LENGTH_LONG).show();

            SharedPreferences pref = activity.getSharedPreferences("prefs", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // While premium is active the extension adds to the stored end date, which defaults to
            // now if missing; otherwise it starts from now.
            long premiumDate = PremiumManager.isPremium ? pref.getLong("free_premium_date", System.currentTimeMillis()) : System.currentTimeMillis();
            // The long cast precedes the multiplication; 25 days is 2,160,000,000 ms, which would
            // overflow int arithmetic. Three credits add 259,200,000 ms.
            editor.putLong("free_premium_date", premiumDate + ((long) credits * 1000 * 60 * 60 * 24));
            int grantedPremiumDays = pref.getInt("granted_premium_days", 0);
            editor.putInt("granted_premium_days", grantedPremiumDays + credits);
            // Both keys go out in one asynchronous write, so they are updated together.
            editor.apply();
        }
        return true;
    }

    @Override
    public void onOfferwallShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onOfferwallOpened() {

    }



    @Override
    public ClipDescription getDescription() {
        return ((InputContentInfo) this.wrapped).getDescription();
    }

    @Override
    public void perform() {
        ((ActionTarget) this.wrapped).onAction();
    }

    /**
     * Alpha begins fading at 10% of the swipe distance, is fully faded at 60%, and only
     * start-to-end swipes are accepted.
     */
    public OfferwallHolder(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 22;
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    public OfferwallHolder(ResponseHandler responseHandler) {
        this.kind = 19;
        this.wrapped = responseHandler;
    }

    public OfferwallHolder(BaseFragment fragment) {
        this.kind = 14;
        this.wrapped = fragment;
    }

    @Override
    public void requestPermission() {
        ((InputContentInfo) this.wrapped).requestPermission();
    }

    /**
     * Kind 25 takes the ScarV1920LoadTask path; any other kind treats `wrapped` as an AdLoadTask.
     * Both store the task's ad under its request's placement id.
     */
    @Override
    public void onAdLoaded() {
        if (this.kind != 25) {
            AdLoadTask loadTask = (AdLoadTask) this.wrapped;
            loadTask.registry.loadedAds.put(loadTask.requestInfo.placementId, loadTask.ad);
        } else {
            ScarV1920LoadTask loadTask = (ScarV1920LoadTask) this.wrapped;
            loadTask.registry.loadedAds.put(loadTask.requestInfo.placementId, (com.unity3d.scar.adapter.v1920.scarads.tJZuM03Swmu) loadTask.ad);
        }
    }

    /**
     * Returns the decorated top minus the top margin, e.g. 100 with a margin of 8 gives 92.
     */
    @Override
    public int getTopWithMargin(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.wrapped).getDecoratedTop(view) - marginLayoutParams.topMargin;
    }

    /**
     * Matches listeners by identity. The loop iterates a snapshot of the CopyOnWriteArrayList, so
     * removing inside it cannot throw, and every matching entry, duplicates included, is flagged
     * and removed.
     */
    public void removeListener(Listener listener) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.wrapped) {
            if (entry.listener == listener) {
                entry.removed = true;
                ((CopyOnWriteArrayList) this.wrapped).remove(entry);
            }
        }
    }

    @Override
    public void onOfferwallClosed() {

    }

    /**
     * The inner producer must produce a gLJKeof8gA15KYa, which is wrapped in a new AssetPackHolder
     * on each call.
     */
    @Override
    public Object produce() {
        Object produced = ((Producer) this.wrapped).produce();
        return new AssetPackHolder((com.google.android.play.core.assetpacks.gLJKeof8gA15KYa) produced);
    }

    public OfferwallHolder(Producer producer) {
        this.kind = 23;
        this.wrapped = producer;
    }

    public OfferwallHolder(com.google.android.play.core.assetpacks.gLJKeof8gA15KYa assetPacks) {
        this.kind = 24;
        this.wrapped = assetPacks;
    }

    /**
     * Does nothing without a window callback. If the overflow menu is showing, the panel is
     * reported closed; otherwise it is reported opened only when onPreparePanel accepts it.
     */
    @Override
    public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
        ActionBarHost actionBarHost = (ActionBarHost) this.wrapped;
        if (actionBarHost.windowCallback != null) {
            if (((ToolbarHolder) actionBarHost.decorToolbar).toolbar.isOverflowMenuShowing()) {
                actionBarHost.windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
            } else if (actionBarHost.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                actionBarHost.windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
            }
        }
    }

    @Override
    public int getEndAfterPadding() {
        return ((RecyclerView.LayoutManager) this.wrapped).getPaddingTop();
    }

    /**
     * Measures from the top edge to the height minus the bottom padding.
     */
    @Override
    public int getTotalSpace() {
        return ((RecyclerView.LayoutManager) this.wrapped).getHeight() - ((RecyclerView.LayoutManager) this.wrapped).getPaddingBottom();
    }

    /**
     * Expects a List of names as the result. A directory listed by Zx8nv58GR0yGtX is passed to
     * aVnVWtZnpH4vg only if its name is absent from that list and its yM2ollx value differs from
     * the current version code.
     */
    @Override
    public void onSuccess(Object result) {
        com.google.android.play.core.assetpacks.gLJKeof8gA15KYa assetPacks = (com.google.android.play.core.assetpacks.gLJKeof8gA15KYa) this.wrapped;
        List packNames = (List) result;
        int versionCode = assetPacks.eZ4L5iim.FL0hCGsQ();
        for (File packDir : (ArrayList<File>) assetPacks.Zx8nv58GR0yGtX()) {
            if (!packNames.contains(packDir.getName()) && com.google.android.play.core.assetpacks.gLJKeof8gA15KYa.yM2ollx(packDir, true) != versionCode) {
                com.google.android.play.core.assetpacks.gLJKeof8gA15KYa.aVnVWtZnpH4vg(packDir);
            }
        }
    }

    /**
     * Kind 14 appends the wrapped fragment; every other kind uses the default form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 14:
                return super.toString() + "{fragment=" + ((BaseFragment) wrapped) + '}';
        }
        return super.toString();
    }
}
