// Stand-in for an ad of Unity's SCAR adapter v1920; it holds no ad content.
package com.unity3d.scar.adapter.v1920.scarads;

public class tJZuM03Swmu {
}
