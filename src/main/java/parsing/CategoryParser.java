package parsing;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberio.app.draksdk.sdkmodels.CategoryModel;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * Reads a provider's category list (a JSON array) from a response.
 */
public final class CategoryParser {
    private CategoryParser() {
    }

    /** Null when the response is missing, not text or not a JSON array of categories. */
    @Nullable
    public static ArrayList<CategoryModel> parseCategories(@Nullable Object response) {
        try {
            return new Gson().fromJson((String) response, new TypeToken<ArrayList<CategoryModel>>() {
            }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
