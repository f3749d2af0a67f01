/*
 * Holds the three views a main-screen binding hands over; subclasses map them and pass them in,
 * and the fields never change afterwards.
 */
package common;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import binding.BindingComponent;

/** The main screen's binding: the drawer (the root), its navigation view and the toolbar. */
public abstract class MainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final Toolbar toolbar;

    /**
     * localFieldCount is the number of observed variables ViewDataBinding tracks;
     * ActivityMainLayoutBinding passes 0.
     */
    protected MainBinding(BindingComponent bindingComponent, View root, int localFieldCount,
            DrawerLayout drawerLayout, NavigationView navView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.toolbar = toolbar;
    }
}
