/*
 * The generated binding base for the sleep timer layout: a checkbox and a list view are fixed at
 * construction, and the string table is set later.
 */
package app.ads;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

/** The sleep timer dialog's binding: the play-in-background checkbox, the list of times and the strings. */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ListView timerList;
    /**
     * Not final and not set in the constructor, so it stays null until a caller assigns it.
     */
    public EncryptedStringTable table;

    protected ViewDataBindingBase(BindingComponent bindingComponent, View root, int localFieldCount,
            CheckBox checkBox, ListView timerList) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.timerList = timerList;
    }
}
