/*
 * Maps four layout resources to their binding classes for Android data binding. The static
 * layoutIds table turns an R.layout id into a local index from 1 to 4. getDataBinder switches on
 * that index and builds the binding only when the view's tag matches the layout's expected tag
 * string. LayoutIdLookup answers the reverse question, from tag to layout id, and BrIdLookup names
 * the bindable property ids. collectDependencies lists the other mappers to consult for layouts
 * not listed here.
 */
package io.valretec.scan_document;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.ui.camera.ActivityCropBinding;
import app.ui.camera.ActivityEditBinding;
import app.ui.camera.CameraBindingImpl;
import app.ui.camera.ItemPageSlideBinding;

import io.valretec.prodapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import m3.d_2;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
   public static final SparseIntArray layoutIds;

   @Override
   public final d_2 getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
      // SparseIntArray.get yields 0 for an unknown id, so indexes start at 1 and 0 means the
      // layout is not handled here. For example, R.layout.activity_edit gives 3, so the tag must
      // be "layout/activity_edit_0" to produce an ActivityEditBinding.
      int localizedLayoutId = this.layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
         Object tag = view.getTag();
         if(tag != null) {
            switch(localizedLayoutId) {
            case 1:
               if("layout/activity_camera_0".equals(tag)) {
                  return new CameraBindingImpl(bindingComponent, view);
               } else {
                  throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
               }
            case 2:
               if("layout/activity_crop_0".equals(tag)) {
                  return new ActivityCropBinding(bindingComponent, view);
               } else {
                  throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
               }
            case 3:
               if("layout/activity_edit_0".equals(tag)) {
                  return new ActivityEditBinding(bindingComponent, view);
               } else {
                  throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
               }
            case 4:
               if("layout/item_page_slide_0".equals(tag)) {
                  return new ItemPageSlideBinding(bindingComponent, view);
               } else {
                  throw new IllegalArgumentException("The tag for item_page_slide is invalid. Received: " + tag);
               }
            }
         } else {
            // A listed layout with no tag at all fails here before any case is tried; a present
            // but wrong tag fails in its case with IllegalArgumentException.
            throw new RuntimeException("view must have a tag");
         }
      }

      // Reached for layout ids missing from layoutIds.
      return null;
   }

   @Override
   public final d_2 getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // Only the first view's tag is checked, and no binding is built from a view array, so once
      // the check passes the result is null for every layout.
      if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
      ArrayList<androidx.databinding.DataBinderMapper> dependencies = new ArrayList<>(2);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dependencies.add(new io.tortavio.resources.DataBinderMapperImpl());
      return dependencies;
   }

   @Override
   public final String convertBrIdToString(int id) {
      // SparseArray.get returns null for ids outside 0 to 5.
      return (String)DataBinderMapperImpl.BrIdLookup.brIdNames.get(id);
   }

   @Override
   public final int getLayoutId(String tag) {
      if(tag == null) {
         return 0;
      } else {
         Integer tmpVal = (Integer)DataBinderMapperImpl.LayoutIdLookup.layoutIdsByName.get(tag);
         // Unknown and null tags both give 0.
         return tmpVal == null?0:tmpVal;
      }
   }

   static {
      SparseIntArray temp = new SparseIntArray(4);
      // temp and layoutIds are one object, so appends through either name fill the same table.
      layoutIds = temp;
      temp.append(R.layout.activity_camera, 1);
      layoutIds.append(R.layout.activity_crop, 2);
      layoutIds.append(R.layout.activity_edit, 3);
      layoutIds.append(R.layout.item_page_slide, 4);
   }

   public static final class BrIdLookup {
      public static final SparseArray<String> brIdNames = new SparseArray<>(6);

      static {
         brIdNames.put(0, "_all");
         brIdNames.put(1, "currentPage");
         brIdNames.put(2, "isFiltering");
         brIdNames.put(3, "message");
         brIdNames.put(4, "numOfPages");
         brIdNames.put(5, "title");
      }
   }

   public static final class LayoutIdLookup {
      public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(4);

      static {
         layoutIdsByName.put("layout/activity_camera_0", Integer.valueOf(R.layout.activity_camera));
         layoutIdsByName.put("layout/activity_crop_0", Integer.valueOf(R.layout.activity_crop));
         layoutIdsByName.put("layout/activity_edit_0", Integer.valueOf(R.layout.activity_edit));
         layoutIdsByName.put("layout/item_page_slide_0", Integer.valueOf(R.layout.item_page_slide));
      }
   }
}
