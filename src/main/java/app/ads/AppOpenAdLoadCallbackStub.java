/*
 * Receives app-open ad load results over Binder and forwards them to an
 * AppOpenAd.AppOpenAdLoadCallback. SP6wXZJOYKoTfSxhDh decodes each incoming transaction by its
 * code. Code 1 carries the loaded ad's binder, which VJGHIgYtcV2gU wraps with the ad unit id and
 * passes to onAdLoaded. Code 3 carries an AdErrorParcel, which ElNUdlL turns into a LoadAdError
 * for onAdFailedToLoad, and code 2 carries only an int. Both callbacks do nothing when no callback
 * was supplied.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoadCallbackStub extends com.google.android.gms.internal.ads.hUcDaYEvQaYLzxfZS8
      implements com.google.android.gms.internal.ads.SVTv9TKkn2Z2d
{
   public final String adUnitId;
   public final AppOpenAd.AppOpenAdLoadCallback callback;
   
   public AppOpenAdLoadCallbackStub(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId)
   {
      // The descriptor names the interface this stub answers to, so the sending side must use the
      // same string.
      super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
      this.callback = callback;
      this.adUnitId = adUnitId;
   }
   
   @Override
   public final void ElNUdlL(AdErrorParcel adErrorParcel)
   {
      AppOpenAd.AppOpenAdLoadCallback loadCallback = this.callback;
      if ((loadCallback != null))
      {
         LoadAdError error = adErrorParcel.toLoadAdError();
         loadCallback.onAdFailedToLoad(error);
      }
   }
   
   @Override
   public final void VJGHIgYtcV2gU(com.google.android.gms.internal.ads.Q4FoFasfvUNUQuF appOpenAd)
   {
      AppOpenAd.AppOpenAdLoadCallback loadCallback = this.callback;
      if ((loadCallback != null))
      {
         // The ad unit id given at construction travels with each loaded ad.
         AppOpenAdWrapper wrapper = new AppOpenAdWrapper(appOpenAd, this.adUnitId);
         loadCallback.onAdLoaded(wrapper);
      }
   }
   
   @Override
   public final void yzcJRbtAAzIpnXA(int value)
   {
   }
   
   @Override
   public final boolean SP6wXZJOYKoTfSxhDh(int code, Parcel data, Parcel reply, int flags)
   {
      // Any code other than 1, 2 or 3 returns false without writing a reply, which leaves the
      // transaction unhandled.
      if (code != 1)
      {
         if (code != 2)
         {
            if (code != 3)
            {
               return false;
            }
            else
            {
               AdErrorParcel adError = ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
               ElNUdlL(adError);
            }
         }
         else
         {
            // The int is read only to consume it from the parcel, and yzcJRbtAAzIpnXA is not
            // called.
            data.readInt();
         }
      }
      else
      {
         IBinder binder = data.readStrongBinder();
         com.google.android.gms.internal.ads.Q4FoFasfvUNUQuF appOpenAd;
         // A null binder is passed on as a null ad.
         if (binder == null)
         {
            appOpenAd = null;
         }
         else
         {
            // When the binder lives in this process, its local interface is used directly;
            // otherwise a new tvyvnFF1Z is built around the binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
            if ((localInterface instanceof com.google.android.gms.internal.ads.Q4FoFasfvUNUQuF))
            {
               appOpenAd = ((com.google.android.gms.internal.ads.Q4FoFasfvUNUQuF) localInterface);
            }
            else
            {
               appOpenAd = new com.google.android.gms.internal.ads.tvyvnFF1Z(binder);
            }
         }
         VJGHIgYtcV2gU(appOpenAd);
      }
      
      // Every handled code writes an empty no-exception reply before returning true.
      reply.writeNoException();
      return true;
   }
}
