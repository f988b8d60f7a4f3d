package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.internal.measurement.p3_2;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.keys.ObjectKey;
import ui.ViewStyler;

/**
 * The placeholder images of a pack (a letter category): `small_<category>_<n>.png` in the assets,
 * decoded once into the shared cache.
 */
public final class PackImageSource {
    public final Context context;
    public final Map<ObjectKey, Bitmap> cache;
    public final String packId;

    public PackImageSource(Context context, Map<ObjectKey, Bitmap> cache, String packId) {
        this.context = context;
        this.cache = cache;
        this.packId = packId;
    }

    /**
     * n images of the pack, going round its letters in catalog order. A pack without letters in the
     * catalog gives none.
     */
    public final ArrayList<Bitmap> loadImages(int n, String packId) {
        int letters = letterCount(packId);
        ArrayList<Bitmap> images = new ArrayList<>();
        for (int i = 0; i < n && letters > 0; i++) {
            images.add(image(packId, String.valueOf(i % letters + 1)));
        }
        return images;
    }

    /**
     * The placeholder of one letter, from the cache when it was decoded before. A missing asset
     * gives null.
     */
    public final Bitmap image(String category, String letter) {
        String name = "small_" + category + "_" + letter + ".png";
        ObjectKey key = new ObjectKey(name);
        Bitmap bitmap = cache.get(key);
        if (bitmap == null) {
            byte[] bytes = ViewStyler.readAsset(context, name);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                cache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    private static int letterCount(String category) {
        try {
            for (int i = 0; i < p3_2.letterCatalog.length(); i++) {
                JSONObject entry = p3_2.letterCatalog.getJSONObject(i);
                if (entry.getString("name").equals(category)) {
                    return entry.getJSONObject("letters").length();
                }
            }
        } catch (JSONException e) {
            Log.w("PackImageSource", "The letter catalog is malformed", e);
        }
        return 0;
    }
}
