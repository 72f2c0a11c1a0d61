// Stands in for sdk.pendo.io.serialization.ViewSerializer of the Pendo Android SDK (not served):
// the view tree as JSON (class, id, bounds, visibility, text, and the children when asked).
package sdk.pendo.io.serialization;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewSerializer {
    private ViewSerializer() {
    }

    public static JSONArray serialize(Set<View> rootViews, boolean withChildren) {
        JSONArray array = new JSONArray();
        try {
            for (View view : rootViews) {
                array.put(serialize(view, withChildren));
            }
        } catch (JSONException e) {
            return null;
        }
        return array;
    }

    private static JSONObject serialize(View view, boolean withChildren) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("class", view.getClass().getName());
        String id = null;
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = String.valueOf(view.getId());
            }
        }
        json.put("id", id == null ? JSONObject.NULL : id);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        json.put("x", location[0]);
        json.put("y", location[1]);
        json.put("width", view.getWidth());
        json.put("height", view.getHeight());
        json.put("visible", view.getVisibility() == View.VISIBLE);
        if (view instanceof TextView) {
            json.put("text", String.valueOf(((TextView) view).getText()));
        }
        if (withChildren && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            JSONArray children = new JSONArray();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(serialize(group.getChildAt(i), true));
            }
            json.put("children", children);
        }
        return json;
    }
}
