/*
 * Maps display font names to font files in the app's assets and turns a name into an Android
 * Typeface on demand. The constructor fills a name-to-file map in a fixed insertion order, a
 * separate list of file names, and a list of display names copied from the map's keys. getTypeface
 * reads the map to build the asset path, then caches each created Typeface by name so later calls
 * for that name reuse it.
 */
package com.syvatro.invitationcardmaker.greetingcards.newv2.motionviews.utils;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FontProvider {

    /**
     * Supplies the AssetManager that getTypeface loads font files from.
     */
    public final Resources resources;

    /**
     * Fixed list of font file names filled in the constructor, built on its own rather than from
     * the map's values.
     */
    public final List<String> fontFileNames;

    /**
     * Display name to file name relative to the newvs/fonts/ asset folder; LinkedHashMap keeps
     * insertion order, which fontNames inherits, and a repeated key would replace the file but
     * keep its first position.
     */
    public final LinkedHashMap<String/* fontName */, String /* file */> fontNameToTypefaceFile;

    /**
     * Cache of created Typefaces keyed by display name, filled lazily by getTypeface so each name
     * is read from assets once and reused afterwards.
     */
    public final LinkedHashMap<String, Typeface> typefaces = new LinkedHashMap<>();

    /**
     * Display names in map insertion order, e.g. index 0 is Arial and index 1 is Eutemia; a copy
     * taken at construction, so later map changes do not show here.
     */
    public final List<String> fontNames;

    /**
     * Only stores the Resources; no font file is opened here, as loading waits for getTypeface.
     */
    public FontProvider(Resources resources) {
        this.resources = resources;
        fontFileNames = new ArrayList<>();
        fontNameToTypefaceFile=new LinkedHashMap<>();

        // Keys are what callers pass to getTypeface and may contain spaces or differ from the file
        // name, e.g. Museo maps to Museo700.otf.
        fontNameToTypefaceFile.put("Arial","Arial.ttf");
        fontNameToTypefaceFile.put("Eutemia","Eutemia.ttf");
        fontNameToTypefaceFile.put("GREENPIL","GREENPIL.ttf");
        fontNameToTypefaceFile.put("Grinched","Grinched.ttf");
        fontNameToTypefaceFile.put("Helvetica","Helvetica.ttf");
        fontNameToTypefaceFile.put("Libertango","Libertango.otf");
        fontNameToTypefaceFile.put("MetalMacabre","MetalMacabre.ttf");
        fontNameToTypefaceFile.put("Museo","Museo700.otf");
        fontNameToTypefaceFile.put("ParryHotter","ParryHotter.ttf");
        fontNameToTypefaceFile.put("QuicksandRegular","QuicksandRegular.otf");
        fontNameToTypefaceFile.put("PfefferMediaeval","PfefferMediaeval.otf");
        fontNameToTypefaceFile.put("TheGodfather_v2","TheGodfather_v2.ttf");
        fontNameToTypefaceFile.put("akaDora","akaDora.ttf");
        fontNameToTypefaceFile.put("waltograph42","waltograph42.ttf");
        fontNameToTypefaceFile.put("GreatVibes_Regular","GreatVibes_Regular.ttf");
        fontNameToTypefaceFile.put("ALinea Serif","Alinea_Serif.ttf");
        fontNameToTypefaceFile.put("Curve Normal","Learning_Curve_normal.ttf");
        fontNameToTypefaceFile.put("Curve Bold","Learning_Curve_Bold.ttf");
        fontNameToTypefaceFile.put("Back School","Back_black_bold.ttf");
        fontNameToTypefaceFile.put("MilkShake","milkshake.ttf");
        fontNameToTypefaceFile.put("Calisto MT","calist.ttf");
        fontNameToTypefaceFile.put("Allura","Allura-Regular.otf");
        fontNameToTypefaceFile.put("OpenSans","OpenSans-Regular.ttf");
        fontNameToTypefaceFile.put("Georigia","georgia.ttf");
        fontNameToTypefaceFile.put("Arizonia","Arizonia-Regular.ttf");
        fontNameToTypefaceFile.put("Amatic","Amatic-Bold.ttf");
        fontNameToTypefaceFile.put("Champagne","cac_champagne.ttf");
        fontNameToTypefaceFile.put("Cookie","Cookie-Regular.ttf");
        fontNameToTypefaceFile.put("Neris","Neris-SemiBold.otf");
        fontNameToTypefaceFile.put("Glacial light","GlacialIndifference-Regular.otf");
        fontNameToTypefaceFile.put("Gliacial Bold","GlacialIndifference-Bold.otf");
        fontNameToTypefaceFile.put("Rochest","Rochester-Regular.otf");

        fontNameToTypefaceFile.put("Bellisia","bellisia-yzgv4.otf");
        fontNameToTypefaceFile.put("QuickSandMedium","Quicksand-Medium.ttf");
        fontNameToTypefaceFile.put("HEISENBERG","HEISENBERG-REGULAR.OTF");
        fontNameToTypefaceFile.put("Archerus","acherus_grotesque_-_regular.otf");

        fontNameToTypefaceFile.put("Dancing Bold","DancingScript-Bold.ttf");
        fontNameToTypefaceFile.put("Dancing Medium","DancingScript-SemiBold.ttf");
        fontNameToTypefaceFile.put("Josenfin Regular","JosefinSans-Regular.ttf");
        fontNameToTypefaceFile.put("Josenfin Semi","JosefinSans-SemiBold.ttf");
        fontNameToTypefaceFile.put("Sail","Sail-Regular.otf");
        fontNameToTypefaceFile.put("Libre Bold","LibreBaskerville-Bold.ttf");
        fontNameToTypefaceFile.put("Libre Italic","LibreBaskerville-Italic.ttf");
        fontNameToTypefaceFile.put("Libre Regular","LibreBaskerville-Regular.ttf");
        fontNameToTypefaceFile.put("Cormorant","Cormorant-Medium.otf");
        fontNameToTypefaceFile.put("Playfair Bold","PlayfairDisplay-Bold.ttf");
        fontNameToTypefaceFile.put("Playfair","PlayfairDisplay-Regular.ttf");
        fontNameToTypefaceFile.put("SinkinSans","SinkinSans-400Regular.otf");
        fontNameToTypefaceFile.put("Tangerine Bold","Tangerine_Bold.ttf");

        fontNameToTypefaceFile.put("Tangerine Regular","Tangerine_Regular.ttf");
        fontNameToTypefaceFile.put("AbhayaLibre","AbhayaLibre-SemiBold.ttf");
        fontNameToTypefaceFile.put("AbhayaLibre Regular","AbhayaLibre-Regular.ttf");
        fontNameToTypefaceFile.put("Arial Bold","ARIALBD.TTF");
        fontNameToTypefaceFile.put("Elsie Regular","Elsie-Regular.ttf");
        fontNameToTypefaceFile.put("Montez","Montez-Regular.ttf");

        fontNameToTypefaceFile.put("OpenSans Bold","OpenSans-Bold.ttf");
        fontNameToTypefaceFile.put("KOMIKAX","KOMIKAX_.ttf");
        fontNameToTypefaceFile.put("Rancho-Regular","Rancho-Regular.ttf");
        fontNameToTypefaceFile.put("PlayFair Italic","PlayfairDisplay-Italic.ttf");
        fontNameToTypefaceFile.put("Playfair BlackItalic","PlayfairDisplay-BlackItalic.ttf");
        fontNameToTypefaceFile.put("GrandHotel","GrandHotel-Regular.otf");

        // File names listed in the same order as the first map entries.
        fontFileNames.add("Arial.ttf");
        fontFileNames.add("Eutemia.ttf");
        fontFileNames.add("GREENPIL.ttf");
        fontFileNames.add("Grinched.ttf");
        fontFileNames.add("Helvetica.ttf");
        fontFileNames.add("Libertango.ttf");
        fontFileNames.add("MetalMacabre.ttf");
        fontFileNames.add("Museo700.otf");
        fontFileNames.add("ParryHotter.ttf");
        fontFileNames.add("QuicksandRegular.otf");
        fontFileNames.add("PfefferMediaeval.otf");
        fontFileNames.add("TheGodfather_v2.ttf");
        fontFileNames.add("akaDora.ttf");
        fontFileNames.add("waltograph42.ttf");
        fontFileNames.add("GreatVibes_Regular.ttf");
        fontFileNames.add("Alinea_Serif.ttf");
        fontFileNames.add("Learning_Curve_normal.ttf");
        fontFileNames.add("Learning_Curve_Bold.ttf");
        fontFileNames.add("Back_black_bold.ttf");
        fontFileNames.add("milkshake.ttf");
        fontFileNames.add("calist.ttf");

        // Built after every put so it holds all keys in insertion order.
        fontNames = new ArrayList<String>(fontNameToTypefaceFile.keySet());
    }
    
    /**
     * Returns the Typeface for a display name from fontNames, creating and caching it on first
     * request.
     */
    public Typeface getTypeface(String fontName) {
        // A null or empty name returns the system default Typeface without touching the cache or
        // assets.
        if (TextUtils.isEmpty(fontName)) {
            return Typeface.DEFAULT;
        }

        // load the typeface from assets once and cache it
        if ( typefaces.get(fontName) == null) {
            // Asset path is newvs/fonts/ plus the mapped file, e.g. Allura gives
            // newvs/fonts/Allura-Regular.otf; if createFromAsset throws, nothing is cached for
            // that name.
            typefaces.put(fontName, Typeface.createFromAsset(resources.getAssets(), "newvs/fonts/" + fontNameToTypefaceFile.get(fontName)));
        }

        // Second lookup returns the entry just stored or already cached.
        return typefaces.get(fontName);
    }

}
