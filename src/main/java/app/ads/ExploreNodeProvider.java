/*
 * Exposes a host view's virtual children to accessibility services by delegating to an
 * AccessibilityHost. Node creation and focus lookup return a copy of the host's node for the
 * requested id. performAction routes each action to the real view, to the host's focus methods or
 * to its custom action handler. Accessibility focus is tracked in the host's
 * accessibilityFocusedId, where Integer.MIN_VALUE means no virtual view holds it.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public class ExploreNodeProvider extends NodeProviderBase
{
   public final AccessibilityHost helper;
   
   public ExploreNodeProvider(AccessibilityHost helper)
   {
      super(3);
      
      this.helper = helper;
   }
   
   @Override
   public NodeInfoCompat createNodeInfo(int virtualViewId)
   {
      AccessibilityHost host = this.helper;
      AccessibilityNodeInfo main = host.getVirtualNode(virtualViewId).info;
      // AccessibilityNodeInfo.obtain returns a copy, so the caller can change or recycle the
      // result without touching the host's node.
      return new NodeInfoCompat(AccessibilityNodeInfo.obtain(main));
   }
   
   @Override
   public boolean performAction(int virtualViewId, int action, Bundle arguments)
   {
      boolean success = false;
      
      // HOST_VIEW_ID addresses the host view itself, so the action goes to the real View.
      if (virtualViewId != AccessibilityNodeProvider.HOST_VIEW_ID)
      {
         // Keyboard focus and the clearing of either kind of focus go to the host, and every other
         // action on a virtual view is handled by performCustomAction.
         if (action != AccessibilityNodeInfo.ACTION_FOCUS)
         {
            if (action != AccessibilityNodeInfo.ACTION_CLEAR_FOCUS)
            {
               if (action != AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS)
               {
                  if (action != AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS)
                  {
                     AccessibilityHost host = this.helper;
                     return host.performCustomAction(virtualViewId, action, arguments);
                  }
                  else
                  {
                     AccessibilityHost host = this.helper;
                     return host.clearAccessibilityFocus(virtualViewId);
                  }
               }
               else
               {
                  AccessibilityHost host = this.helper;
                  
                  // Accessibility focus is granted only while accessibility and touch exploration
                  // are both on and the view doesn't already hold it; in every other case false is
                  // returned.
                  if (host.accessibilityManager.isEnabled())
                  {
                     if (host.accessibilityManager.isTouchExplorationEnabled())
                     {
                        int prior = host.accessibilityFocusedId;
                        if ((prior != virtualViewId))
                        {
                           int invalidId = Integer.MIN_VALUE;
                           // The previous holder loses focus first, so at most one virtual view
                           // holds accessibility focus; MIN_VALUE means no view held it before.
                           if ((prior != invalidId))
                           {
                              host.clearAccessibilityFocus(prior);
                           }
                           
                           host.accessibilityFocusedId = virtualViewId;
                           // Invalidating the host view redraws it so the focus change shows, and
                           // the event tells services which id now holds focus.
                           host.view.invalidate();
                           host.sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                           success = true;
                        }
                     }
                  }
                  
                  return success;
               }
            }
            else
            {
               AccessibilityHost host = this.helper;
               return host.clearFocus(virtualViewId);
            }
         }
         else
         {
            AccessibilityHost host = this.helper;
            return host.focus(virtualViewId);
         }
      }
      else
      {
         View hostView = this.helper.view;
         return hostView.performAccessibilityAction(action, arguments);
      }
   }
   
   @Override
   public NodeInfoCompat findFocus(int focusType)
   {
      int virtualViewId;
      AccessibilityHost host = this.helper;
      
      // Any focus type other than FOCUS_ACCESSIBILITY, such as FOCUS_INPUT, reads the
      // keyboard-focused id instead.
      if ((focusType == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY))
      {
         virtualViewId = host.accessibilityFocusedId;
      }
      else
      {
         virtualViewId = host.keyboardFocusedId;
      }
      
      int invalidId = Integer.MIN_VALUE;
      if (virtualViewId == invalidId)
      {
         return null;
      }
      
      AccessibilityNodeInfo main = host.getVirtualNode(virtualViewId).info;
      return new NodeInfoCompat(AccessibilityNodeInfo.obtain(main));
   }
}
