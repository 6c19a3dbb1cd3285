/*
 * Lazily created single instance holding a fixed, ordered list of 20 typefaces: the system default
 * followed by 19 fonts loaded from the app's assets. Callers choose a font by its integer
 * position, 0 to 19, and a value outside that range makes the list throw
 * IndexOutOfBoundsException. The context is used only in the constructor to reach the assets, so
 * only the first getInst(context) call loads fonts; later calls reuse the same list. getInst()
 * with no argument returns null until getInst(context) has run at least once.
 */
package quadetix.storiesbook.englishnovelbooks1.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class FontUtil {
    /**
     * Null until the first getInst(context) call.
     */
    private static FontUtil inst;
    /**
     * Insertion order defines the positions: index 0 is Typeface.DEFAULT, 1 is Roboto-Thin, 2 is
     * Roboto-Regular, and so on.
     */
    private List<Typeface> typefaceList = new ArrayList<>();

    /**
     * Each createFromAsset call throws if its asset file is missing, so one absent font file makes
     * the whole construction fail.
     */
    FontUtil(Context context){
        // Position 0 uses the system default rather than an asset.
        typefaceList.add(Typeface.DEFAULT);
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Thin.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Regular.ttf"));

        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/georgia.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/Didot-HTF-M42-Medium.ttf"));

        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/Cookie-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/Courgette-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/DancingScript-Regular.ttf"));

        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/f20_mijas.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/f27_merge.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/f28_servetica.ttf"));

        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/iciel_alina.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/icielbambola.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/JosefinSans-Bold_1.ttf"));

        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/Niconne-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/Playball-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/Rancho-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/StardosStencil-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/Tangerine_Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(context.getAssets(),"fonts/VastShadow-Regular_1.ttf"));
    }

    public static FontUtil getInst(Context context) {
        // Later calls ignore their context argument and return the first instance.
        if(inst == null){
            inst = new FontUtil(context);
        }
        return inst;
    }
    /**
     * Example: position 3 returns the typeface from fonts/georgia.ttf; position 20 or -1 throws.
     */
    public Typeface getTyfaceByPosition(int position){
        return typefaceList.get(position);
    }

    /**
     * Gives no fallback: callers before initialization receive null and fail on their next call.
     */
    public static FontUtil getInst() {
        return inst;
    }
}
