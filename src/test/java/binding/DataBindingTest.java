/*
 * Checks the data-binding layer end to end. Every layout id in DataBinderMapperImpl.layoutIds must
 * inflate through BindingFactory to the binding class for its index, be registered as the root's
 * binding, and have every public final instance field filled. The mapper's root-tag validation and
 * the null results for a layout with no binding are tested separately. A TimerListBinding is also
 * rebound after its string table is assigned.
 */
package binding;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sweettangerine.communism.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.BindingFactory;
import app.ads.EncryptedStringTable;
import app.ads.TimerListBinding;
import obverex.gtabmqfrqgdjipetexxihyidjgduis.dxbpzwgreavrmqybbszu.DataBinderMapperImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Indices with individually named binding classes; any other index resolves by reflection to
     * binding.LayoutBinding followed by the number.
     */
    private static final Map<Integer, Class<?>> NAMED = Map.of(1, PremiumDialogLayoutBinding.class, 2, ActivityWidgetConfigLayoutBinding.class,
            3, SaleDialogLayoutBinding.class, 4, OfferRegularLayoutBinding.class, 5, ActivityMainLayoutBinding.class, 6, PromoDialogLayoutBinding.class,
            7, PiracyDialogLayoutBinding.class, 8, FragmentDrawerLayoutBinding.class, 11, TimerListBinding.class, 17, DialogLanguageLayoutBinding.class);
    /**
     * The Material theme wrapper lets layouts that use Material components and attributes inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar));

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithItsViews() throws Exception {
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            // layoutIds maps a layout resource id (key) to a binding index (value).
            int index = DataBinderMapperImpl.layoutIds.valueAt(i);
            ViewDataBinding binding = BindingFactory.inflate(inflater, DataBinderMapperImpl.layoutIds.keyAt(i), null, false);
            Class<?> expected = NAMED.containsKey(index) ? NAMED.get(index) : Class.forName("binding.LayoutBinding" + index);
            assertSame(expected, binding.getClass());
            // After binding, the root keeps no plain tag; the binding is stored under the
            // dataBinding id key instead.
            assertNull(binding.root.getTag());
            assertSame(binding, binding.root.getTag(R.id.dataBinding));
            // Walking up to ViewDataBinding also checks fields declared in intermediate
            // superclasses. Public final instance fields are the bound view references, and a null
            // one means a view id was missing from the layout.
            for (Class<?> c = expected; c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers) && !Modifier.isStatic(modifiers)) {
                        assertNotNull(expected + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }

    @Test
    public void theMapperChecksTheRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layoutId = R.layout.piracy_dialog;
        View view = inflater.inflate(layoutId, null, false);
        // A root tag naming a different layout is rejected with a message giving both the expected
        // layout and the tag received.
        view.setTag("layout/offer_regular_0");
        assertEquals("The tag for piracy_dialog is invalid. Received: layout/offer_regular_0",
                assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, layoutId)).getMessage());
        // A missing tag fails with the same message for both the single-view and view-array
        // overloads.
        view.setTag(null);
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, layoutId)).getMessage());
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[] {view}, layoutId)).getMessage());
        int widget = R.layout.sound_widget;
        // sound_widget has no binding, so the mapper and the factory both return null instead of
        // throwing.
        assertNull(mapper.getDataBinder(null, inflater.inflate(widget, null, false), widget));
        assertNull(BindingFactory.inflate(inflater, widget, null, false));
    }

    @Test
    public void timerListBindingSetsTheCheckBoxTextFromTheStringTable() {
        TimerListBinding timer = BindingFactory.inflate(inflater, R.layout.timer_list, null, false);
        // Before a table is set, the check box text is empty.
        assertEquals("", timer.checkBox.getText().toString());
        timer.table = new EncryptedStringTable();
        timer.table.stringValue07 = "Play in background";
        // Assigning the table field marks nothing by itself, so bit 1 of dirtyFlags is set by hand
        // before requestRebind reruns the bindings.
        timer.dirtyFlags |= 1L;
        timer.requestRebind();
        assertEquals("Play in background", timer.checkBox.getText().toString());
    }
}
