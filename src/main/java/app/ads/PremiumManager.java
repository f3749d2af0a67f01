/*
 * Runs the premium upgrade flow: it builds the offer, promo and piracy dialogs, records premium
 * state in the "prefs" shared preferences and in static flags, and tints the navigation menu's
 * premium item. State is shared through statics (isPremium, purchasesDisabled, testMode,
 * SaleState, AdsState, BannerAds), so all instances and other classes see the same values. The
 * constructor needs a host whose activity is a MainActivity with a nav view holding
 * menuitem_premium. grantPremium and revokePremium set the flag and the preferences in opposite
 * directions, and dialogOpen picks which toast grantPremium shows.
 */
package app.ads;

import daltavia.application.main.MainActivity;
import ringtone.maker.app.application.main.sound.SoundPlayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.sweettangerine.communism.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PremiumManager
{
    /**
     * Supplies the context, activity, inflater and main views for every dialog and UI update.
     */
    public PremiumHost host;

	/**
	 * Static, so it is shared across instances; it picks between the offer and status layouts in
	 * showPremiumDialog and sets the menu title in updatePremiumMenuItem.
	 */
	public static boolean isPremium = false;
	/**
	 * Read by showPromoDialog; when true, the apply and buy buttons are hidden and a warning is
	 * shown instead.
	 */
	public static boolean purchasesDisabled = false;
	/**
	 * While true, MainActivity leaves isPremium as it is instead of reading it from "removedAds".
	 */
	public static boolean testMode = false;
	public BillingHelper billingHelper;

	/**
	 * Set when the offer dialog opens for a non-premium user and cleared at the end of
	 * grantPremium, which reads it first to choose its toast.
	 */
	public boolean dialogOpen = false;

	public PremiumManager(PremiumHost host)
	{
		this.host = host;

		// Runs before billingHelper is assigned; the tint depends only on isPremium and the host.
		updatePremiumMenuItem();
		
		// The cast throws ClassCastException if the host's activity is not a MainActivity.
		billingHelper = new BillingHelper(this, (MainActivity) host.getActivity());
	}

	public void grantPremium()
	{
		// The flag is also stored as "removedAds" in the application context's prefs, and
		// background playback is switched on along with it; apply writes asynchronously.
		isPremium = true;
		SharedPreferences prefs = host.getContext().getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("removedAds", true);
		editor.putBoolean("playInBackground", true);
		editor.apply();
		AdsState.adsRemoved  = true;

		updatePremiumMenuItem();

		// new Handler() binds to the calling thread's looper, so this must run on a thread that
		// has one, such as the main thread.
		new Handler().postDelayed(new DelayedHostAction(host, 1), 500);
		SoundPlayer.play(host.getContext(), "asset:///sound/app_files/confetti.ogg");
		// dialogOpen true means the grant came while the offer dialog was open, so the
		// dialog-specific toast is used.
		if (dialogOpen) Toast.makeText(host.getContext(), LanguageUtils.getCurrentLanguage().premiumFromDialogToast, Toast.LENGTH_LONG).show();
		else            Toast.makeText(host.getContext(), LanguageUtils.getCurrentLanguage().premiumGrantedToast, Toast.LENGTH_LONG).show();

		MainViews mainViews = host.getMainViews();

		//hide ad bar
		if (mainViews.adBar != null) {
			mainViews.adBar.topAd.setVisibility(View.INVISIBLE);
			mainViews.adBar.bottomAd.setVisibility(View.INVISIBLE);
			mainViews.adBar.sideAd.setVisibility(View.INVISIBLE);
		}

		//destroy banner and drop its references
		if (BannerAds.adView != null) {
			BannerAds.adView.destroy();
			BannerAds.adView.setVisibility(View.INVISIBLE);
			BannerAds.adContainer.setVisibility(View.GONE);
			BannerAds.adView = null;
			BannerAds.adContainer = null;
		}

		dialogOpen = false;
	}

	/**
	 * Inflates premium_dialog and fills it according to isPremium: either an offer (sale or
	 * regular price) with buy, promo and redeem actions, or a status view with an OK button and
	 * trial expiry. It then shows the dialog and vibrates for 50 ms.
	 */
	public void showPremiumDialog()
	{
        Context context = host.getContext();
		PremiumDialog.PremiumDialogBuilder builder = new PremiumDialog.PremiumDialogBuilder(context, ThemeHelper.themes[ThemeHelper.currentTheme]);
		PremiumDialog dialog = builder.create();
		EncryptedStringTable language = LanguageUtils.getCurrentLanguage();

		PremiumDialogBinding binding = BindingFactory.inflate(host.getActivity().getLayoutInflater(), R.layout.premium_dialog, null, false);

		//bind strings
		PremiumDialogBindingImpl bindingImpl = (PremiumDialogBindingImpl) binding;
		// Sets the string table on the binding, marks dirty bit 1 under the binding's lock and
		// requests a rebind so the layout texts come from the current language; showPromoDialog
		// repeats this sequence.
		bindingImpl.strings = language;
		synchronized (bindingImpl) {
			bindingImpl.dirtyFlags |= 1L;
		}
		bindingImpl.notifyPropertyChanged(3);
		bindingImpl.requestRebind();
		dialog.setView(binding.root);

		ViewGroup container = binding.container;
		TextView titleText = binding.titleText;
		TextView footer = binding.footer;
		TextView autoRenewText = binding.autoRenewText;
		ImageView autoRenewIcon = binding.autoRenewIcon;
		Button promoButton = binding.promoButton;
		Button buyButton = binding.buyButton;
		Button redeemButton = binding.redeemButton;

		if (isPremium == false) //not premium yet
		{
			dialogOpen = true;

			//set on cancelled dismiss listener
			dialog.setOnCancelListener(new DialogCancelListener(this));

			//purchase with dialog dismiss
			buyButton.setOnClickListener(new BuyClickListener(this, dialog));

			//display promo dialog
			promoButton.setOnClickListener(new PromoClickListener(this, dialog));

			//offer content: sale or regular price
			LayoutInflater inflater = host.getInflater();
			View contentView;
			if (SaleState.saleActive)
			{
				// selectedDetails is read right after this call; while it is null, both price
				// fields show SaleState.placeholderPrice.
				billingHelper.loadSkuDetails();
				SaleDialogBinding saleBinding = BindingFactory.inflate(inflater, R.layout.sale_dialog, null, false);

				TextView originalPrice = saleBinding.originalPrice;
				SkuDetails details = (SkuDetails) billingHelper.selectedDetails;
				originalPrice.setText(" " + ((details != null) ? details.getPrice() : SaleState.placeholderPrice) + " ");
				originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //strike through

				SkuDetails currentDetails = (SkuDetails) billingHelper.selectedDetails;
				// The shown sale price is also kept in the static SaleState.currentPrice.
				SaleState.currentPrice = (currentDetails != null) ? currentDetails.getPrice() : SaleState.placeholderPrice;
				saleBinding.salePrice.setText(SaleState.currentPrice);

				TextView saleSubtitle = saleBinding.saleSubtitle;
				// The string "none" is a sentinel that hides the subtitle; autoRenew uses the same
				// sentinel below.
				if (SaleState.saleSubtitle.equals("none")) saleSubtitle.setVisibility(View.GONE);
				else saleSubtitle.setText(SaleState.saleSubtitle);

				TextView countdownText = saleBinding.countdownText;

				SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();

				//if saleEndTime not yet determined, derive next sale end time
				if (SaleState.saleTime == -1 || SaleState.saleTime == -2) {
					SaleState.saleTime = SaleState.newSaleTime();
					editor.putLong("sale_time", SaleState.saleTime);
					editor.apply();
				}

				//sale already expired: derive next sale end time
				if (SaleState.saleTime - System.currentTimeMillis() < -2) {
					SaleState.saleTime = SaleState.newSaleTime();
					editor.putLong("sale_time", SaleState.saleTime);
					editor.apply();
				}

				//count down from now to sale-end time
				new SaleCountdown(SaleState.saleTime - System.currentTimeMillis(), 1000, countdownText, editor).start();

				contentView = saleBinding.root;
			}
			else
			{
				OfferRegularBinding offerBinding = BindingFactory.inflate(inflater, R.layout.offer_regular, null, false);
				offerBinding.priceText.setText(SaleState.placeholderPrice);
				contentView = offerBinding.root;
			}
			// offerViewStub is used as a ViewGroup, and the chosen offer layout is added to it as
			// a child.
			binding.offerViewStub.addView(contentView);

			//free premium (widget)
			redeemButton.setOnClickListener(new RedeemClickListener(this, dialog));

			//display auto renew
			if (SaleState.autoRenew.equals("none")) {
				autoRenewText.setVisibility(View.GONE);
				autoRenewIcon.setVisibility(View.GONE);
			}
			else autoRenewText.setText(SaleState.autoRenew);
		}
		else //already premium
		{
			//hide promo button
			promoButton.setVisibility(View.GONE);

			//display ok button to dismiss dialog
			buyButton.setText(LanguageUtils.getCurrentLanguage().okText);
			buyButton.setOnClickListener(new DismissClickListener(dialog));

			binding.saleTimer.setVisibility(View.GONE);
			dialog.setView(binding.root);

			autoRenewText.setVisibility(View.GONE);
			autoRenewIcon.setVisibility(View.GONE);

			SharedPreferences prefs = host.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
			// is_premium_purchased tells a bought premium apart from a free trial; only the trial
			// keeps the redeem button and trial badge.
			if (prefs.getBoolean("is_premium_purchased", false)) //purchased: hide trial items
			{
				binding.trialBadge.setVisibility(View.GONE);
				binding.trialLabel.setVisibility(View.GONE);
				redeemButton.setVisibility(View.GONE);
			}
			else redeemButton.setOnClickListener(new TrialRedeemClickListener(this, dialog));

			//hide promo bar
			container.removeView(footer);

			titleText.setText(LanguageUtils.getCurrentLanguage().premiumTitle);

			if (!prefs.getBoolean("is_premium_purchased", false)) //only display info on trial (freebie)
			{
				binding.trialInfo.setVisibility(View.VISIBLE);

				// Without a stored date the default 0 is formatted as the epoch in the device's
				// time zone, for example 1970/01/01 00:00:00 in UTC.
				long freePremiumDate = prefs.getLong("free_premium_date", 0);
				Date expiryDate = new Date(freePremiumDate);
				DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				String expiryText = dateFormat.format(expiryDate);

				// Reads as prefix, then the expiry date, then a line break, then the suffix.
				binding.trialInfo.setText(LanguageUtils.getCurrentLanguage().trialExpiryPrefix + expiryText + "\n" + LanguageUtils.getCurrentLanguage().trialExpirySuffix);
			}
		}

		// The dialog is shown before the vibration, so a failure to vibrate cannot keep it from
		// appearing.
		dialog.show();
		
		//vibrate
		try
		{
			// API 26 and up use VibrationEffect with 50 ms at amplitude 100 of 255; older versions
			// use the plain duration call.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) //android >= 8
			{
				Vibrator vibrator = (Vibrator) host.getContext().getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(VibrationEffect.createOneShot(50, 100));		
			}
			else
			{
				Vibrator vibrator = (Vibrator) host.getContext().getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(50);
			}
		}
		catch (NullPointerException e) { }
	}

	//dialog for promo sku
	public void showPromoDialog(PremiumDialog parent, String source)
	{
		PremiumDialog.PremiumDialogBuilder builder = new PremiumDialog.PremiumDialogBuilder(host.getContext(), ThemeHelper.themes[ThemeHelper.currentTheme]);
		EncryptedStringTable lang = LanguageUtils.getCurrentLanguage();
		
		PromoDialogBinding binding = BindingFactory.inflate(host.getActivity().getLayoutInflater(), R.layout.promo_dialog, null, false);

		//bind strings
		PromoDialogBindingImpl bindingImpl = (PromoDialogBindingImpl) binding;
		bindingImpl.strings = lang;
		synchronized (bindingImpl) {
			bindingImpl.dirtyFlags |= 1L;
		}
		bindingImpl.notifyPropertyChanged(3);
		bindingImpl.requestRebind();

		builder.setView(binding.root); //custom promo text & edit text

		builder.setPositiveButton(LanguageUtils.getCurrentLanguage().promoDialogButton, DialogListeners.DISMISS);
		PremiumDialog dialog = builder.create();

		//set promo active (parent) on apply
		Button applyButton = binding.applyButton;
		// When purchases are disabled, the apply button gets no listener and is hidden instead.
		if (!purchasesDisabled) //enabled
			applyButton.setOnClickListener(new PromoApplyListener(this, dialog, parent));
		else //disabled
		{
			//hide buy button, display warning text
			binding.buyButton.setVisibility(View.GONE);

			applyButton.setVisibility(View.GONE);
			binding.disabledTitle.setText(LanguageUtils.getCurrentLanguage().purchasesDisabledTitle);
			binding.disabledMessage.setText(LanguageUtils.getCurrentLanguage().purchasesDisabledMessage);
		}

		Button closeButton = binding.closeButton;
		if (source.equals("widget") || source.equals("timer"))
		{
			binding.buyButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
		}

		ImageView promoIcon = binding.promoIcon;
		// The promo icon is shown only while a sale is running.
		if (!SaleState.saleActive) promoIcon.setVisibility(View.GONE);

		closeButton.setOnClickListener(new PromoDismissListener(this, parent, dialog, source));
		dialog.show();
	}

	/**
	 * Clears both premium preference keys and isPremium, then shows piracy_dialog with the revoked
	 * texts; OK goes to RevokeConfirmListener.
	 */
	public void revokePremium() //consumed sku
	{
		SharedPreferences prefs = host.getContext().getApplicationContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("removedAds", false);
		editor.putBoolean("playInBackground", false);
		editor.apply();

		isPremium = false;

		PremiumDialog.PremiumDialogBuilder builder = new PremiumDialog.PremiumDialogBuilder(host.getContext(), ThemeHelper.themes[ThemeHelper.currentTheme]);
		
		PiracyDialogBinding binding = BindingFactory.inflate(host.getActivity().getLayoutInflater(), R.layout.piracy_dialog, null, false);

		builder.params.view = binding.root;

		//on ok
		builder.setPositiveButton(LanguageUtils.getCurrentLanguage().okText, new RevokeConfirmListener(this));

		//on back
		// Back presses and outside taps go to RevokeCancelListener rather than just closing.
		builder.params.onCancelListener = new RevokeCancelListener(this);

		TextView banner = binding.banner;
		TextView messageText = binding.messageText;
		TextView detailText = binding.detailText;

		banner.setBackgroundColor(ColorUtils.getColor(host.getContext(), R.color.piracy_confirmed));
		banner.setText(LanguageUtils.getCurrentLanguage().revokedBanner);
		messageText.setText(LanguageUtils.getCurrentLanguage().revokedMessage);
		detailText.setText(LanguageUtils.getCurrentLanguage().piracyDetail);

		//show
		builder.show();
	}

	/**
	 * Uses the same piracy_dialog layout with the warning texts; it changes no preferences or
	 * flags, and OK only closes the dialog.
	 */
	public void showPiracyWarning()
	{
		PremiumDialog.PremiumDialogBuilder builder = new PremiumDialog.PremiumDialogBuilder(host.getContext(), ThemeHelper.themes[ThemeHelper.currentTheme]);
		
		PiracyDialogBinding binding = BindingFactory.inflate(host.getActivity().getLayoutInflater(), R.layout.piracy_dialog, null, false);

		builder.setView(binding.root);

		TextView banner = binding.banner;
		TextView messageText = binding.messageText;
		TextView detailText = binding.detailText;

		banner.setBackgroundColor(ColorUtils.getColor(host.getContext(), R.color.piracy_confirmed));
		banner.setText(LanguageUtils.getCurrentLanguage().piracyBanner);
		messageText.setText(LanguageUtils.getCurrentLanguage().piracyMessage);
		detailText.setText(LanguageUtils.getCurrentLanguage().piracyDetail);

		//ok button without listener
		builder.setPositiveButton(LanguageUtils.getCurrentLanguage().okText, null);

		//show
		builder.show();
	}

	//tints the premium menu item's title and icon
	public final void updatePremiumMenuItem()
	{
		// findItem returns null if the menu lacks menuitem_premium, and the setTitle calls below
		// would then throw.
		MenuItem premiumItem = ((MainActivity) host.getActivity()).binding.navView.getMenu().findItem(R.id.menuitem_premium);

		if (isPremium) //premium colored title
		{
			// This title is fixed text and does not come from the language table.
			SpannableString titleSpan = new SpannableString("Premium");
			titleSpan.setSpan(new ForegroundColorSpan(ColorUtils.getColor(host.getContext(), R.color.premium)), 0, titleSpan.length(), 0);
			premiumItem.setTitle(titleSpan);
		}
		else //title in primary text color
		{
			TypedValue typedValue = new TypedValue();

			int[] textColorAttr = new int[]{android.R.attr.textColorPrimary};
			int textColorIndex = 0;
			// typedValue is new, so its data field is 0 and that is passed as the style resource;
			// getColor falls back to 0 when the attribute gives no color.
			TypedArray attributes = host.getContext().obtainStyledAttributes(typedValue.data, textColorAttr);
			int primary = attributes.getColor(textColorIndex, 0);
			attributes.recycle();

			SpannableString titleSpan = new SpannableString("Get premium");
			titleSpan.setSpan(new ForegroundColorSpan(primary), 0, titleSpan.length(), 0);
			premiumItem.setTitle(titleSpan);
		}

		// mutate gives this icon its own drawable state, so the tint does not reach other
		// drawables loaded from the same resource.
		Drawable drawable = premiumItem.getIcon();
		drawable.mutate();

		// API 29 and up take a BlendModeColorFilter; older versions use the PorterDuff overload
		// with the same color and SRC_ATOP mode.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) //>= android 10
			drawable.setColorFilter(new BlendModeColorFilter(ColorUtils.getColor(host.getContext(), R.color.premium2), BlendMode.SRC_ATOP));
		else //< android 10
			drawable.setColorFilter(ColorUtils.getColor(host.getContext(), R.color.premium2), PorterDuff.Mode.SRC_ATOP);
	}
}
