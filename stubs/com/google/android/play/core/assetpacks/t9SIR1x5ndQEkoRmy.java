// Stand-in for the Play Core asset pack part that CompositeProvider makes itself (id 150) and
// hands to the assembled component (not served). Nothing here calls its members, so it has none.
package com.google.android.play.core.assetpacks;

public class t9SIR1x5ndQEkoRmy {
}
