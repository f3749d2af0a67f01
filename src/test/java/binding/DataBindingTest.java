package binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sweettangerine.communism.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.BindingFactory;
import app.ads.DrawerBindingImpl;
import app.ads.EncryptedStringTable;
import app.ads.PremiumDialogBindingImpl;
import app.ads.TimerListBinding;
import common.MainBinding;
import obverex.gtabmqfrqgdjipetexxihyidjgduis.dxbpzwgreavrmqybbszu.DataBinderMapperImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar));

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithItsViews() throws Exception {
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            int layoutId = DataBinderMapperImpl.layoutIds.keyAt(i);
            int index = DataBinderMapperImpl.layoutIds.valueAt(i);
            ViewDataBinding binding = BindingFactory.inflate(inflater, layoutId, null, false);
            Class<?> expected = index == 11 ? TimerListBinding.class : Class.forName("binding.LayoutBinding" + index);
            assertSame(expected, binding.getClass());
            // The tag check's tag is cleared and the root leads back to its binding.
            assertNull(binding.root.getTag());
            assertSame(binding, binding.root.getTag(R.id.dataBinding));
            // Every public view field found its view.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isPublic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())
                            && !Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(expected + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
        MainBinding main = BindingFactory.inflate(inflater, R.layout.etqewgfyasdeaixbfqyrzlcdllb, null, false);
        assertSame(main.root, main.drawerLayout);
        assertNotNull(main.navView.getMenu().findItem(R.id.menuitem_premium));
        assertNotNull(main.root.findViewById(R.id.activity_main_parent_layout));
    }

    @Test
    public void theMapperChecksTheRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layoutId = R.layout.gfgbphbhlcxcsnofgwcu;
        View view = inflater.inflate(layoutId, null, false);
        view.setTag("layout/eluotvrhbxqvbbfkwxjqne_0");
        try {
            mapper.getDataBinder(null, view, layoutId);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for gfgbphbhlcxcsnofgwcu is invalid. Received: layout/eluotvrhbxqvbbfkwxjqne_0", e.getMessage());
        }
        view.setTag(null);
        try {
            mapper.getDataBinder(null, view, layoutId);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        try {
            mapper.getDataBinder(null, new View[] {view}, layoutId);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // The widget's layout is not mapped, here or in the base adapters' mapper.
        View widget = inflater.inflate(R.layout.sxyjzywcmvfpotjnodwiymsjbunv, null, false);
        assertNull(mapper.getDataBinder(null, widget, R.layout.sxyjzywcmvfpotjnodwiymsjbunv));
        assertNull(BindingFactory.inflate(inflater, R.layout.sxyjzywcmvfpotjnodwiymsjbunv, null, false));
    }

    @Test
    public void bindingsSetTheirTextsFromTheStringTable() {
        TimerListBinding timer = BindingFactory.inflate(inflater, R.layout.ksnpvqloyndvkngdrauudszotjl, null, false);
        assertEquals("", timer.checkBox.getText().toString());
        EncryptedStringTable strings = new EncryptedStringTable();
        strings.stringValue07 = "Play in background";
        timer.table = strings;
        synchronized (timer) {
            timer.dirtyFlags |= 1L;
        }
        timer.requestRebind();
        assertEquals("Play in background", timer.checkBox.getText().toString());
        assertEquals(0, timer.dirtyFlags);

        PremiumDialogBindingImpl premium = BindingFactory.inflate(inflater, R.layout.btuwqucildwviwmwvwscmgzcultv, null, false);
        premium.strings = strings;
        premium.requestRebind();
        // Nothing marked dirty: nothing is bound.
        assertEquals("", premium.buyButton.getText().toString());
        premium.dirtyFlags |= 1L;
        premium.requestRebind();
        assertEquals(strings.stringValue21, premium.buyButton.getText().toString());

        DrawerBindingImpl drawer = BindingFactory.inflate(inflater, R.layout.gfpfvdafrqolqgjhpyhkwygwxup, null, false);
        drawer.strings = strings;
        drawer.dirtyFlags |= 2L;
        drawer.requestRebind();
        assertEquals(strings.stringValue40, drawer.header.titleText.getText().toString());
    }
}
