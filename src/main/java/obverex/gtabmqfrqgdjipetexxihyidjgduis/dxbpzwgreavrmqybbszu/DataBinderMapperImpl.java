/*
 * Turns an inflated Android layout into its generated data-binding object. The static layoutIds
 * table maps each R.layout id to a local index from 1 to 27. The single-view getDataBinder looks
 * the index up, reads the root view's tag and builds the matching binding class only when the tag
 * equals the expected "layout/<name>_0" string; any other tag throws. collectDependencies returns
 * one further mapper from the androidx base adapters library, and the array-of-views overload only
 * validates tags and never builds a binding.
 */
package obverex.gtabmqfrqgdjipetexxihyidjgduis.dxbpzwgreavrmqybbszu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sweettangerine.communism.R;

import java.util.ArrayList;
import java.util.List;

import binding.BindingComponent;
import app.ads.TimerListBinding;
import binding.LayoutBinding20;
import binding.LayoutBinding15;
import binding.DataBinderMapperBase;
import binding.ActivityMainLayoutBinding;
import binding.LayoutBinding16;
import binding.PiracyDialogLayoutBinding;
import binding.LayoutBinding13;
import binding.LayoutBinding14;
import binding.LayoutBinding19;
import binding.LayoutBinding9;
import binding.LayoutBinding23;
import binding.ActivityWidgetConfigLayoutBinding;
import binding.SaleDialogLayoutBinding;
import binding.OfferRegularLayoutBinding;
import binding.LayoutBinding10;
import binding.LayoutBinding12;
import binding.PromoDialogLayoutBinding;
import binding.DialogLanguageLayoutBinding;
import binding.LayoutBinding18;
import binding.LayoutBinding22;
import binding.LayoutBinding21;
import binding.PremiumDialogLayoutBinding;
import binding.LayoutBinding24;
import binding.LayoutBinding25;
import binding.FragmentDrawerLayoutBinding;
import binding.LayoutBinding26;
import binding.LayoutBinding27;
import binding.ErrorMessages;

public class DataBinderMapperImpl extends DataBinderMapperBase {
  /**
   * Keys are R.layout resource ids and values are local indices 1 to 27. The capacity of 27 equals
   * the number of put calls below, so the array never has to grow. SparseIntArray.get returns 0
   * for a missing key, which is why the indices start at 1: a result of 0 means the layout is not
   * handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Each value written here must equal a case label in the single-view getDataBinder. For
    // example, premium_dialog maps to 1, and case 1 builds PremiumDialogLayoutBinding. A new
    // layout needs both a put with an unused index and a matching case. A second put for the same
    // resource id would overwrite the first index.
    layoutIds.put(R.layout.premium_dialog, 1);
    layoutIds.put(R.layout.activity_widget_config, 2);
    layoutIds.put(R.layout.sale_dialog, 3);
    layoutIds.put(R.layout.offer_regular, 4);
    layoutIds.put(R.layout.activity_main, 5);
    layoutIds.put(R.layout.promo_dialog, 6);
    layoutIds.put(R.layout.piracy_dialog, 7);
    layoutIds.put(R.layout.fragment_drawer, 8);
    // From index 9 on, the numbered binding classes carry their index in their name, so case 9
    // builds LayoutBinding9. Indices 11 and 17 are the exceptions: they use the named
    // TimerListBinding and DialogLanguageLayoutBinding.
    layoutIds.put(R.layout.hkshrljflmwzljojmlsovsyhlfggy, 9);
    layoutIds.put(R.layout.jazkthcmulosbflpyyjqsiyvzxag, 10);
    // This index's binding class is imported from app.ads, while every other binding class comes
    // from the binding package.
    layoutIds.put(R.layout.timer_list, 11);
    layoutIds.put(R.layout.kuznexhjblakcrvsbzopnwnjrtj, 12);
    layoutIds.put(R.layout.lgnjqrnvorsrmnpysfoecj, 13);
    layoutIds.put(R.layout.mvhbesfwutmqoknsfvfxpbol, 14);
    layoutIds.put(R.layout.mvrrrtoqobypldyyhbogahflxamurn, 15);
    layoutIds.put(R.layout.nifwphxezqnpzstajgoljlzkesdesj, 16);
    layoutIds.put(R.layout.dialog_language, 17);
    layoutIds.put(R.layout.ogrdidylsrdyrhtzhwjalwrme, 18);
    layoutIds.put(R.layout.pwkfuwwumwefwujpzliqpvxlpiqn, 19);
    layoutIds.put(R.layout.pzvaikikbwqlteftqalgqshvjz, 20);
    layoutIds.put(R.layout.qfrmddmivmmxiaqbitbusdui, 21);
    layoutIds.put(R.layout.reelemxecbiucbduzlzll, 22);
    layoutIds.put(R.layout.rsovfpkrqjgxxfenexihuuktrapsoj, 23);
    layoutIds.put(R.layout.sdxvpiwqivxiujasyjhqhnggail, 24);
    layoutIds.put(R.layout.wzxfwaglvowyyglufxlpcfevpkgk, 25);
    layoutIds.put(R.layout.yepggiozjsgqfmiqrjmfsxr, 26);
    layoutIds.put(R.layout.zkhkidcigsfbjqqmrdoznblwav, 27);
  }

  @Override
  public List collectDependencies() {
    // The capacity of 1 matches the single mapper added below. The list is a raw type, as in the
    // overridden signature.
    ArrayList result = new ArrayList<>(1);
    // Written fully qualified because the androidx class has the same simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
    // A null or empty array ends the method at once and returns null without any tag check.
    if(views == null || views.length == 0) {
      // do nothing
    } else if(layoutIds.get(layoutId) > 0) {
      // Only the first view's tag is inspected. A known layout whose first view has no tag throws
      // a RuntimeException.
      Object objTag = views[0].getTag();
      if(objTag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw reaches this line, so this overload always returns null, even
    // when the first view is tagged.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    // The lookup yields 0 for any resource id that was not put into layoutIds, so such ids skip
    // the whole block and return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so view must be non-null on this path. Otherwise
      // getTag throws a NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string: "layout/" plus the layout name plus "_0". Any
      // other tag, including one with a different suffix, throws rather than returning null.
      switch(localizedLayoutId) {
        case  1:{
          // The string literal is the receiver of equals, so a non-String tag simply fails the
          // comparison instead of raising a ClassCastException. For example, a premium_dialog root
          // tagged "layout/premium_dialog_1" fails here and reaches the throw below.
          if("layout/premium_dialog_0".equals(tag)) {
            return new PremiumDialogLayoutBinding(component, view);
          }
          // The message prefix and the received tag are passed to ErrorMessages.invalidTagMessage.
          // The resulting exception tells the caller that the view was inflated from a different
          // layout than layoutId claims.
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for premium_dialog is invalid. Received: ", tag));
        }
        case  2:{
          if("layout/activity_widget_config_0".equals(tag)) {
            return new ActivityWidgetConfigLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for activity_widget_config is invalid. Received: ", tag));
        }
        case  3:{
          if("layout/sale_dialog_0".equals(tag)) {
            return new SaleDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for sale_dialog is invalid. Received: ", tag));
        }
        case  4:{
          if("layout/offer_regular_0".equals(tag)) {
            return new OfferRegularLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for offer_regular is invalid. Received: ", tag));
        }
        case  5:{
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for activity_main is invalid. Received: ", tag));
        }
        case  6:{
          if("layout/promo_dialog_0".equals(tag)) {
            return new PromoDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for promo_dialog is invalid. Received: ", tag));
        }
        case  7:{
          if("layout/piracy_dialog_0".equals(tag)) {
            return new PiracyDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for piracy_dialog is invalid. Received: ", tag));
        }
        case  8:{
          if("layout/fragment_drawer_0".equals(tag)) {
            return new FragmentDrawerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for fragment_drawer is invalid. Received: ", tag));
        }
        // From this case on, the message text repeats the layout name exactly as it appears in the
        // tag and resource, so the error names the same resource as the lookup.
        case  9:{
          if("layout/hkshrljflmwzljojmlsovsyhlfggy_0".equals(tag)) {
            return new LayoutBinding9(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for hkshrljflmwzljojmlsovsyhlfggy is invalid. Received: ", tag));
        }
        case  10:{
          if("layout/jazkthcmulosbflpyyjqsiyvzxag_0".equals(tag)) {
            return new LayoutBinding10(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for jazkthcmulosbflpyyjqsiyvzxag is invalid. Received: ", tag));
        }
        // The tag check here is the same as in the other cases; only the returned class differs,
        // because TimerListBinding lives in app.ads.
        case  11:{
          if("layout/timer_list_0".equals(tag)) {
            return new TimerListBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for timer_list is invalid. Received: ", tag));
        }
        case  12:{
          if("layout/kuznexhjblakcrvsbzopnwnjrtj_0".equals(tag)) {
            return new LayoutBinding12(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for kuznexhjblakcrvsbzopnwnjrtj is invalid. Received: ", tag));
        }
        case  13:{
          if("layout/lgnjqrnvorsrmnpysfoecj_0".equals(tag)) {
            return new LayoutBinding13(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for lgnjqrnvorsrmnpysfoecj is invalid. Received: ", tag));
        }
        case  14:{
          if("layout/mvhbesfwutmqoknsfvfxpbol_0".equals(tag)) {
            return new LayoutBinding14(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for mvhbesfwutmqoknsfvfxpbol is invalid. Received: ", tag));
        }
        case  15:{
          if("layout/mvrrrtoqobypldyyhbogahflxamurn_0".equals(tag)) {
            return new LayoutBinding15(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for mvrrrtoqobypldyyhbogahflxamurn is invalid. Received: ", tag));
        }
        case  16:{
          if("layout/nifwphxezqnpzstajgoljlzkesdesj_0".equals(tag)) {
            return new LayoutBinding16(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for nifwphxezqnpzstajgoljlzkesdesj is invalid. Received: ", tag));
        }
        // Index 17 falls among the numbered layouts but builds DialogLanguageLayoutBinding,
        // matching the put for dialog_language.
        case  17:{
          if("layout/dialog_language_0".equals(tag)) {
            return new DialogLanguageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for dialog_language is invalid. Received: ", tag));
        }
        case  18:{
          if("layout/ogrdidylsrdyrhtzhwjalwrme_0".equals(tag)) {
            return new LayoutBinding18(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for ogrdidylsrdyrhtzhwjalwrme is invalid. Received: ", tag));
        }
        case  19:{
          if("layout/pwkfuwwumwefwujpzliqpvxlpiqn_0".equals(tag)) {
            return new LayoutBinding19(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for pwkfuwwumwefwujpzliqpvxlpiqn is invalid. Received: ", tag));
        }
        case  20:{
          if("layout/pzvaikikbwqlteftqalgqshvjz_0".equals(tag)) {
            return new LayoutBinding20(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for pzvaikikbwqlteftqalgqshvjz is invalid. Received: ", tag));
        }
        case  21:{
          if("layout/qfrmddmivmmxiaqbitbusdui_0".equals(tag)) {
            return new LayoutBinding21(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for qfrmddmivmmxiaqbitbusdui is invalid. Received: ", tag));
        }
        case  22:{
          if("layout/reelemxecbiucbduzlzll_0".equals(tag)) {
            return new LayoutBinding22(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for reelemxecbiucbduzlzll is invalid. Received: ", tag));
        }
        case  23:{
          if("layout/rsovfpkrqjgxxfenexihuuktrapsoj_0".equals(tag)) {
            return new LayoutBinding23(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for rsovfpkrqjgxxfenexihuuktrapsoj is invalid. Received: ", tag));
        }
        case  24:{
          if("layout/sdxvpiwqivxiujasyjhqhnggail_0".equals(tag)) {
            return new LayoutBinding24(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for sdxvpiwqivxiujasyjhqhnggail is invalid. Received: ", tag));
        }
        case  25:{
          if("layout/wzxfwaglvowyyglufxlpcfevpkgk_0".equals(tag)) {
            return new LayoutBinding25(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for wzxfwaglvowyyglufxlpcfevpkgk is invalid. Received: ", tag));
        }
        case  26:{
          if("layout/yepggiozjsgqfmiqrjmfsxr_0".equals(tag)) {
            return new LayoutBinding26(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for yepggiozjsgqfmiqrjmfsxr is invalid. Received: ", tag));
        }
        // Index 27 is the highest index in layoutIds. A layout added with index 28 would need its
        // own case here, or the switch would fall out and return null with no error.
        case  27:{
          if("layout/zkhkidcigsfbjqqmrdoznblwav_0".equals(tag)) {
            return new LayoutBinding27(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.invalidTagMessage("The tag for zkhkidcigsfbjqqmrdoznblwav is invalid. Received: ", tag));
        }
      }
    }
    // Reached for layout ids missing from layoutIds and for a mapped index with no case label.
    // Both return null and skip the tag check.
    return null;
  }
}
