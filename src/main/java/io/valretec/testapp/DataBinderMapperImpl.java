/*
 * Maps fifteen layout resources to their binding classes for Android data binding. layoutIds turns
 * an R.layout id into a local index from 1 to 15. getDataBinder checks that the view carries a
 * tag, then switches on the index and builds the binding only if the tag equals the layout's
 * expected string. For three layouts the binding is assembled inline, with its flags and tags set
 * here; the rest use a single constructor call. collectDependencies adds the scan_document mapper,
 * so its four layouts are reachable through this one too.
 */
package io.valretec.testapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.databinding.ConfirmDialogBinding;
import app.databinding.CardLabelBinding;
import app.databinding.DocumentDialogBindingImpl;
import app.databinding.DocumentListBindingImpl;
import app.databinding.DocumentLoadBinding;
import app.databinding.DocumentTypesBindingImpl;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.FailureStateBinding;
import app.databinding.ItemTextBinding;
import app.databinding.MainNavigationBindingImpl;
import app.databinding.OkButtonBinding;
import app.databinding.PromoCardBindingImpl;
import app.databinding.ReUploadDeleteBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.SubmitBinding;

import binding.BindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.valretec.prodapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import m3.d_2;

/**
 * Extends the androidx DataBinderMapper, whose methods the data binding runtime calls to find a
 * binding for a layout id or a tag.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
   /**
    * Public and static, filled once in the static block below and read by both getDataBinder
    * overloads.
    */
   public static final SparseIntArray layoutIds;

   @Override
   public final d_2 getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
      // 0 from SparseIntArray.get means the id is not in the table, so indexes start at 1. For
      // example, R.layout.bottom_sheet_load_list gives 5, which needs tag
      // "layout/bottom_sheet_load_list_0" and yields a DocumentLoadBinding.
      int localizedLayoutId = this.layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
         Object tag = view.getTag();
         // Checked before the switch, so any listed layout without a tag fails with
         // RuntimeException, while a present but wrong tag fails in its case with
         // IllegalArgumentException.
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         switch(localizedLayoutId) {
         case 1:
            if("layout/activity_create_document_0".equals(tag)) {
               // The cast throws ClassCastException if bindingComponent is not a BindingComponent;
               // cases 3, 4 and 10 make the same cast.
               return new DocumentDialogBindingImpl((BindingComponent) bindingComponent, view);
            }

            // Each case throws with the layout name and the tag it received, so a view tagged
            // "layout/activity_main_0" that arrives with the activity_create_document id ends
            // here.
            throw new IllegalArgumentException("The tag for activity_create_document is invalid. Received: " + tag);
         case 2:
            if("layout/activity_main_0".equals(tag)) {
               // d_2.S is called with the count 3 and the binding's VIEW_IDS, and its result is
               // read by position; the binding is built from the root view plus entries 0 and 2.
               Object[] bindings = d_2.S(view, 3, MainNavigationBindingImpl.VIEW_IDS);
               FragmentContainerView container = (FragmentContainerView) bindings[1];
               ConstraintLayout layout = (ConstraintLayout) bindings[0];
               BottomNavigationView navigationView = (BottomNavigationView) bindings[2];
               MainNavigationBindingImpl binding = new MainNavigationBindingImpl(bindingComponent, view, layout, navigationView);
               // -1L has every bit set; the value is narrowed to 1L below while holding the
               // binding's lock.
               binding.dirtyFlags = -1L;
               // Clears the plain tag of layoutRoot only after the tag check above has passed.
               binding.layoutRoot.setTag(null);
               // Stores the binding under the R.id.dataBinding key, a slot separate from the plain
               // tag that getTag reads.
               view.setTag(R.id.dataBinding, binding);
               // Writes the flag while holding the binding's monitor, then calls T on the finished
               // binding before returning it.
               synchronized (binding) {
                  binding.dirtyFlags = 1L;
               }
               binding.T();
               return binding;
            }

            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
         case 3:
            if("layout/activity_update_0".equals(tag)) {
               // activity_update is bound with PromoCardBindingImpl and needs the same
               // BindingComponent cast as case 1.
               return new PromoCardBindingImpl((BindingComponent) bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
         case 4:
            if("layout/bottom_sheet_document_type_0".equals(tag)) {
               return new DocumentTypesBindingImpl((BindingComponent) bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for bottom_sheet_document_type is invalid. Received: " + tag);
         case 5:
            if("layout/bottom_sheet_load_list_0".equals(tag)) {
               return new DocumentLoadBinding(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for bottom_sheet_load_list is invalid. Received: " + tag);
         case 6:
            if("layout/bottom_sheet_submit_document_0".equals(tag)) {
               return new SubmitBinding(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for bottom_sheet_submit_document is invalid. Received: " + tag);
         case 7:
            if("layout/bt_sheet_docs_reupload_0".equals(tag)) {
               return new ReUploadDeleteBinding(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for bt_sheet_docs_reupload is invalid. Received: " + tag);
         case 8:
            if("layout/dialog_confirm_manual_mode_0".equals(tag)) {
               return new ConfirmDialogBinding(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for dialog_confirm_manual_mode is invalid. Received: " + tag);
         case 9:
            if("layout/dialog_request_permission_in_android_q_0".equals(tag)) {
               return new OkButtonBinding(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for dialog_request_permission_in_android_q is invalid. Received: " + tag);
         case 10:
            if("layout/fragment_search_document_0".equals(tag)) {
               return new DocumentListBindingImpl((BindingComponent) bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for fragment_search_document is invalid. Received: " + tag);
         case 11:
            if("layout/fragment_service_location_0".equals(tag)) {
               // Same steps as the activity_main case, with the count 5 and
               // EmptyStateBindingImpl.VIEW_IDS; the binding is built from the root view with
               // entries 4 and 0.
               Object[] bindings = d_2.S(view, 5, EmptyStateBindingImpl.VIEW_IDS);
               AppCompatButton button = (AppCompatButton) bindings[4];
               AppCompatImageView image = (AppCompatImageView) bindings[1];
               RelativeLayout layout = (RelativeLayout) bindings[0];
               AppCompatTextView title = (AppCompatTextView) bindings[2];
               AppCompatTextView description = (AppCompatTextView) bindings[3];
               EmptyStateBindingImpl binding = new EmptyStateBindingImpl(bindingComponent, view, button, layout);
               binding.dirtyFlags = -1L;
               binding.layoutRoot.setTag(null);
               view.setTag(R.id.dataBinding, binding);
               synchronized (binding) {
                  binding.dirtyFlags = 1L;
               }
               binding.T();
               return binding;
            }

            throw new IllegalArgumentException("The tag for fragment_service_location is invalid. Received: " + tag);
         case 12:
            if("layout/fragment_update_version_0".equals(tag)) {
               Object[] bindings = d_2.S(view, 5, FailureStateBinding.sViewsWithIds);
               AppCompatButton button = (AppCompatButton) bindings[4];
               AppCompatImageView image = (AppCompatImageView) bindings[1];
               RelativeLayout layout = (RelativeLayout) bindings[0];
               AppCompatTextView title = (AppCompatTextView) bindings[2];
               AppCompatTextView description = (AppCompatTextView) bindings[3];
               // Mirrors the previous case with FailureStateBinding, whose flag field is
               // mDirtyFlags and whose id table is sViewsWithIds.
               FailureStateBinding binding = new FailureStateBinding(bindingComponent, view, button, layout);
               binding.mDirtyFlags = -1L;
               binding.layoutRoot.setTag(null);
               view.setTag(R.id.dataBinding, binding);
               synchronized (binding) {
                  binding.mDirtyFlags = 1L;
               }
               binding.T();
               return binding;
            }

            throw new IllegalArgumentException("The tag for fragment_update_version is invalid. Received: " + tag);
         case 13:
            if("layout/item_document_type_0".equals(tag)) {
               return new ItemTextBinding(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for item_document_type is invalid. Received: " + tag);
         case 14:
            if("layout/item_load_list_0".equals(tag)) {
               return new CardLabelBinding(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for item_load_list is invalid. Received: " + tag);
         case 15:
            if("layout/layout_no_activity_0".equals(tag)) {
               return new RootLayoutBinding(bindingComponent, view);
            }

            throw new IllegalArgumentException("The tag for layout_no_activity is invalid. Received: " + tag);
         }
      }

      // Reached only for layout ids absent from layoutIds.
      return null;
   }

   @Override
   public final d_2 getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // Only views[0] is checked for a tag; once that passes, null comes back for every layout id.
      if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
      // Lists the androidx baseAdapters mapper, the resources module mapper and the scan_document
      // mapper; the last one covers the camera, crop, edit and page-slide layouts.
      ArrayList<androidx.databinding.DataBinderMapper> dependencies = new ArrayList<>(3);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dependencies.add(new io.tortavio.resources.DataBinderMapperImpl());
      dependencies.add(new io.valretec.scan_document.DataBinderMapperImpl());
      return dependencies;
   }

   @Override
   public final String convertBrIdToString(int id) {
      // Null for ids outside 0 to 13, since SparseArray.get returns null when a key is missing.
      return (String)DataBinderMapperImpl.BrIdLookup.brIdNames.get(id);
   }

   @Override
   public final int getLayoutId(String tag) {
      if(tag == null) {
         // A null tag returns 0 without touching the map.
         return 0;
      } else {
         Integer tmpVal = (Integer)DataBinderMapperImpl.LayoutIdLookup.layoutIdsByName.get(tag);
         // Unboxes the stored layout id; an unmatched tag gives 0.
         return tmpVal == null?0:tmpVal;
      }
   }

   static {
      SparseIntArray temp = new SparseIntArray(15);
      // temp and layoutIds name the same table; each layout resource id maps to its switch index.
      layoutIds = temp;
      temp.append(R.layout.activity_create_document, 1);
      layoutIds.append(R.layout.activity_main, 2);
      layoutIds.append(R.layout.activity_update, 3);
      layoutIds.append(R.layout.bottom_sheet_document_type, 4);
      layoutIds.append(R.layout.bottom_sheet_load_list, 5);
      layoutIds.append(R.layout.bottom_sheet_submit_document, 6);
      layoutIds.append(R.layout.bt_sheet_docs_reupload, 7);
      layoutIds.append(R.layout.dialog_confirm_manual_mode, 8);
      layoutIds.append(R.layout.dialog_request_permission_in_android_q, 9);
      layoutIds.append(R.layout.fragment_search_document, 10);
      layoutIds.append(R.layout.fragment_service_location, 11);
      layoutIds.append(R.layout.fragment_update_version, 12);
      layoutIds.append(R.layout.item_document_type, 13);
      layoutIds.append(R.layout.item_load_list, 14);
      layoutIds.append(R.layout.layout_no_activity, 15);
   }

   public static final class BrIdLookup {
      /**
       * Index 0 is _all, and 1 to 13 are property names in alphabetical order. The scan_document
       * table uses other numbers for the same names, for example message is 9 here and 3 there.
       */
      public static final SparseArray<String> brIdNames = new SparseArray<>(14);

      static {
         brIdNames.put(0, "_all");
         brIdNames.put(1, "currentPage");
         brIdNames.put(2, "hasDocumentNumber");
         brIdNames.put(3, "hasLoadNumber");
         brIdNames.put(4, "hasUnableToRetrieve");
         brIdNames.put(5, "isEnableDocumentType");
         brIdNames.put(6, "isFiltering");
         brIdNames.put(7, "isPersonalDocument");
         brIdNames.put(8, "loadNumber");
         brIdNames.put(9, "message");
         brIdNames.put(10, "numOfPages");
         brIdNames.put(11, "stopName");
         brIdNames.put(12, "title");
         brIdNames.put(13, "type");
      }
   }

   public static final class LayoutIdLookup {
      /**
       * Inverse of layoutIds by tag string: each key is the tag that the matching getDataBinder
       * case requires, and each value is the R.layout id, not the switch index.
       */
      public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(15);

      static {
         layoutIdsByName.put("layout/activity_create_document_0", Integer.valueOf(R.layout.activity_create_document));
         layoutIdsByName.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
         layoutIdsByName.put("layout/activity_update_0", Integer.valueOf(R.layout.activity_update));
         layoutIdsByName.put("layout/bottom_sheet_document_type_0", Integer.valueOf(R.layout.bottom_sheet_document_type));
         layoutIdsByName.put("layout/bottom_sheet_load_list_0", Integer.valueOf(R.layout.bottom_sheet_load_list));
         layoutIdsByName.put("layout/bottom_sheet_submit_document_0", Integer.valueOf(R.layout.bottom_sheet_submit_document));
         layoutIdsByName.put("layout/bt_sheet_docs_reupload_0", Integer.valueOf(R.layout.bt_sheet_docs_reupload));
         layoutIdsByName.put("layout/dialog_confirm_manual_mode_0", Integer.valueOf(R.layout.dialog_confirm_manual_mode));
         layoutIdsByName.put("layout/dialog_request_permission_in_android_q_0", Integer.valueOf(R.layout.dialog_request_permission_in_android_q));
         layoutIdsByName.put("layout/fragment_search_document_0", Integer.valueOf(R.layout.fragment_search_document));
         layoutIdsByName.put("layout/fragment_service_location_0", Integer.valueOf(R.layout.fragment_service_location));
         layoutIdsByName.put("layout/fragment_update_version_0", Integer.valueOf(R.layout.fragment_update_version));
         layoutIdsByName.put("layout/item_document_type_0", Integer.valueOf(R.layout.item_document_type));
         layoutIdsByName.put("layout/item_load_list_0", Integer.valueOf(R.layout.item_load_list));
         layoutIdsByName.put("layout/layout_no_activity_0", Integer.valueOf(R.layout.layout_no_activity));
      }
   }
}
