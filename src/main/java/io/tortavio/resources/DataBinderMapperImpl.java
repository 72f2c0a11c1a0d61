package io.tortavio.resources;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.LocationSettingsItemBindingImpl;
import app.ui.binding.OneButtonDialogBindingImpl;
import app.ui.binding.TwoButtonDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import m3.d_2;

/**
 * Resolves the three data-binding layouts of the resources module: the confirm dialog, the
 * location request dialog and the message dialog. The app's and the scanner's mappers list it
 * among their dependencies.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
   public static final SparseIntArray layoutIds;

   @Override
   public final d_2 getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
      // 0 from SparseIntArray.get means the layout is not in this module; the method then returns
      // null.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
         Object tag = view.getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         switch(localizedLayoutId) {
         // Each case accepts exactly one tag; a known layout with another tag throws.
         case 1:
            if("layout/dialog_confirm_new_0".equals(tag)) {
               return new TwoButtonDialogBindingImpl(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for dialog_confirm_new is invalid. Received: " + tag);
         case 2:
            if("layout/dialog_messages_0".equals(tag)) {
               return new OneButtonDialogBindingImpl(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for dialog_messages is invalid. Received: " + tag);
         case 3:
            if("layout/dialog_request_location_0".equals(tag)) {
               return new LocationSettingsItemBindingImpl(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for dialog_request_location is invalid. Received: " + tag);
         }
      }

      return null;
   }

   @Override
   public final d_2 getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // None of these layouts has a merge root, so no binding is built from several views; an
      // untagged first view of a known layout is still rejected.
      if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
      // The base adapters are listed by the mappers that depend on this one.
      return new ArrayList<>(0);
   }

   @Override
   public final String convertBrIdToString(int id) {
      return BrIdLookup.brIdNames.get(id);
   }

   @Override
   public final int getLayoutId(String tag) {
      // Null and unknown tags both give 0.
      if(tag == null) {
         return 0;
      }
      Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
      return tmpVal == null ? 0 : tmpVal;
   }

   static {
      // Ids 1 to 3 must match the switch cases and LayoutIdLookup.
      SparseIntArray temp = new SparseIntArray(3);
      layoutIds = temp;
      temp.append(R.layout.dialog_confirm_new, 1);
      layoutIds.append(R.layout.dialog_messages, 2);
      layoutIds.append(R.layout.dialog_request_location, 3);
   }

   public static final class BrIdLookup {
      /**
       * The variables of the dialog bindings; ids outside 0 to 2 give null.
       */
      public static final SparseArray<String> brIdNames = new SparseArray<>(3);

      static {
         brIdNames.put(0, "_all");
         brIdNames.put(1, "body");
         brIdNames.put(2, "title");
      }
   }

   public static final class LayoutIdLookup {
      public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(3);

      static {
         layoutIdsByName.put("layout/dialog_confirm_new_0", Integer.valueOf(R.layout.dialog_confirm_new));
         layoutIdsByName.put("layout/dialog_messages_0", Integer.valueOf(R.layout.dialog_messages));
         layoutIdsByName.put("layout/dialog_request_location_0", Integer.valueOf(R.layout.dialog_request_location));
      }
   }
}
