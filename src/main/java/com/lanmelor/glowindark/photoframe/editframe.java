/*
 * Runs a photo-frame editing screen: a photo is masked to a frame shape and placed under a frame
 * overlay, and the result becomes a movable sticker on frameStickerView. The user can add more
 * framed photos, picture stickers and text stickers, recolour a framed photo with lookup-table
 * filters, swap the background frame picture, and save the whole layout as a JPEG. New sticker
 * content arrives through static fields of the child activities (frame, stickerlist, stickertext,
 * texteditor), which onActivityResult reads. The parallel lists sourceBitmaps, overlayBitmaps and
 * maskResIds keep each framed sticker's original photo, overlay and mask so that a filter can be
 * rebuilt from the original. panelMode decides what a tap in the shared horizontal list means, and
 * stickerMode decides which sticker the opacity seek bar changes. bindViews must run at the start
 * of onCreate, because every listener registered after it reads the view fields it assigns and it
 * starts the first native ad load.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.lanmelor.diwali.photoframe.BitmapPool;
import com.lanmelor.diwali.photoframe.BitmapTransformation;
import com.lanmelor.diwali.photoframe.ImageLoader;
import com.lanmelor.diwali.photoframe.RewardItem;
import com.lanmelor.diwali.photoframe.RewardedAd;
import com.lanmelor.diwali.photoframe.RewardedAdListener;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

public class editframe  extends android.support.v7.app.AppCompatActivity implements RewardedAdListener{


    /**
     * Static, so its value outlives this activity: once the sticker button sets it to 1, every
     * later onCreate in the same process sees 1 and calls onReadyForStickers.
     */
    static int stickerRequested=0;

    StickerView frameStickerView;
    /**
     * These four statics receive the text, color, typeface and shader of the current j sticker in
     * the textStickerView listener's h callback, right before texteditor is started.
     */
    public static String stickerText;
    public static int stickerTextColor;
    public static Typeface stickerTypeface;
    public static Shader stickerShader;
    /**
     * Collects each framed-photo sticker item as it is first added to frameStickerView, in
     * creation order; the filtered replacements built in the effect list are not added here.
     */
    ArrayList<com.xiaopo.flying.sticker.g>stickers=new ArrayList<>();
    /**
     * Set by FrameStickerTouchHandler.c and read by the opacity seek bar while stickerMode is 1.
     */
    private com.xiaopo.flying.sticker.g currentFrameSticker;
    /**
     * Set by TextStickerTouchHandler.c and by the text listener's h callback, and read by the
     * opacity seek bar while stickerMode is 2.
     */
    private com.xiaopo.flying.sticker.g currentTextSticker;
    LinearLayout seekBarLayout;
    LinearLayout buttonLayout;
    LinearLayout allListLayout;
    /**
     * Starts at 0, when the seek bar changes nothing. A touch handler's c callback sets 1, meaning
     * the seek bar edits currentFrameSticker, or 2, meaning currentTextSticker. Nothing in this
     * class sets it back to 0.
     */
    int stickerMode = 0;
    /**
     * 1 while the shared list shows background frame thumbnails and 2 while it shows effect
     * thumbnails; editList's click listener branches on it, and at 0 a click does nothing.
     */
    int panelMode = 0;
    StickerView textStickerView;

    Context activityContext;

    Button seekBarBackButton;
    Button listBackButton;

    RecyclerView editList;
    /**
     * Static, and every onCreate appends to it. A second instance of this activity therefore adds
     * another 73 entries after the first set, while an effect tap at position p still reads index
     * p, which lies inside the first 73.
     */
    public static ArrayList<FilterType> filterTypes = new ArrayList<>();


    /**
     * Builds a new filter on every call and decodes its drawable from resources each time, with no
     * caching. Every case follows the same pattern: a new GPUImageLookupFilter is given its own
     * bitmap through setBitmap(). A null type throws NullPointerException because the switch is on
     * an enum.
     */
    public static jp.co.cyberagent.android.gpuimage.GPUImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            // The resource groups follow the enum groups: a1 to a12 serve Asakusa to Mango, b1 to
            // b10 serve AfroDite to Gypsy, and c, d, e, f and g each serve the next group of ten
            // constants in order.
            case AfroDite:
                GPUImageLookupFilter afroDiteFilter = new GPUImageLookupFilter();
                Bitmap afrodite = BitmapFactory.decodeResource(context.getResources(), R.drawable.b1);
                afroDiteFilter.setBitmap(afrodite);
                return afroDiteFilter;
            case Baghdad:
                GPUImageLookupFilter baghdadFilter = new GPUImageLookupFilter();
                Bitmap baghdad = BitmapFactory.decodeResource(context.getResources(), R.drawable.b2);
                baghdadFilter.setBitmap(baghdad);
                return baghdadFilter;
            case Blackwood:
                GPUImageLookupFilter blacwoodFilter = new GPUImageLookupFilter();
                Bitmap blackwood = BitmapFactory.decodeResource(context.getResources(), R.drawable.b3);
                blacwoodFilter.setBitmap(blackwood);
                return blacwoodFilter;
            case Carnival:
                GPUImageLookupFilter carnivalFilter = new GPUImageLookupFilter();
                Bitmap carnival = BitmapFactory.decodeResource(context.getResources(), R.drawable.b4);
                carnivalFilter.setBitmap(carnival);
                return carnivalFilter;
            case ChelseaHotel:
                GPUImageLookupFilter chelseHotelFilter = new GPUImageLookupFilter();
                Bitmap chelseaHotel = BitmapFactory.decodeResource(context.getResources(), R.drawable.b5);
                chelseHotelFilter.setBitmap(chelseaHotel);
                return chelseHotelFilter;
            case Cielito:
                GPUImageLookupFilter cielitoFilter = new GPUImageLookupFilter();
                Bitmap cielito = BitmapFactory.decodeResource(context.getResources(), R.drawable.b6);
                cielitoFilter.setBitmap(cielito);
                return cielitoFilter;
            case Eleo:
                GPUImageLookupFilter eleoFilter = new GPUImageLookupFilter();
                Bitmap eleo = BitmapFactory.decodeResource(context.getResources(), R.drawable.b7);
                eleoFilter.setBitmap(eleo);
                return eleoFilter;
            case Estate:
                GPUImageLookupFilter estateFilter = new GPUImageLookupFilter();
                Bitmap estate = BitmapFactory.decodeResource(context.getResources(), R.drawable.b8);
                estateFilter.setBitmap(estate);
                return estateFilter;
            case GoldenSlumber:
                GPUImageLookupFilter goldenSlumperFilter = new GPUImageLookupFilter();
                Bitmap goldenslumber = BitmapFactory.decodeResource(context.getResources(), R.drawable.b9);
                goldenSlumperFilter.setBitmap(goldenslumber);
                return goldenSlumperFilter;
            case Gypsy:
                GPUImageLookupFilter gypsyFilter = new GPUImageLookupFilter();
                Bitmap gypsy = BitmapFactory.decodeResource(context.getResources(), R.drawable.b10);
                gypsyFilter.setBitmap(gypsy);
                return gypsyFilter;
            case Asakusa:
                GPUImageLookupFilter asakusaFilter = new GPUImageLookupFilter();
                Bitmap asakusa = BitmapFactory.decodeResource(context.getResources(), R.drawable.a1);
                asakusaFilter.setBitmap(asakusa);
                return asakusaFilter;
            case Calm:
                GPUImageLookupFilter calmFilter = new GPUImageLookupFilter();
                Bitmap calm = BitmapFactory.decodeResource(context.getResources(), R.drawable.a2);
                calmFilter.setBitmap(calm);
                return calmFilter;
            case Centuria:
                GPUImageLookupFilter centuriaFilter = new GPUImageLookupFilter();
                Bitmap centuria = BitmapFactory.decodeResource(context.getResources(), R.drawable.a3);
                centuriaFilter.setBitmap(centuria);
                return centuriaFilter;
            case Delma:
                GPUImageLookupFilter delmaFilter = new GPUImageLookupFilter();
                Bitmap delma = BitmapFactory.decodeResource(context.getResources(), R.drawable.a4);
                delmaFilter.setBitmap(delma);
                return delmaFilter;
            case Elvis:
                GPUImageLookupFilter elvisFilter = new GPUImageLookupFilter();
                Bitmap elvis = BitmapFactory.decodeResource(context.getResources(), R.drawable.a5);
                elvisFilter.setBitmap(elvis);
                return elvisFilter;
            case Fever:
                GPUImageLookupFilter feverFilter = new GPUImageLookupFilter();
                Bitmap feverbit = BitmapFactory.decodeResource(context.getResources(), R.drawable.a6);
                feverFilter.setBitmap(feverbit);
                return feverFilter;
            case Hamlet:
                GPUImageLookupFilter hemletFilter = new GPUImageLookupFilter();
                Bitmap hamelet = BitmapFactory.decodeResource(context.getResources(), R.drawable.a7);
                hemletFilter.setBitmap(hamelet);
                return hemletFilter;
            case Hope:
                GPUImageLookupFilter hopeFilter = new GPUImageLookupFilter();
                Bitmap hope = BitmapFactory.decodeResource(context.getResources(), R.drawable.a8);
                hopeFilter.setBitmap(hope);
                return hopeFilter;
            case Jessie:
                GPUImageLookupFilter jessieFilter = new GPUImageLookupFilter();
                Bitmap jessie = BitmapFactory.decodeResource(context.getResources(), R.drawable.a9);
                jessieFilter.setBitmap(jessie);
                return jessieFilter;
            case Lapland:
                GPUImageLookupFilter laplandFilter = new GPUImageLookupFilter();
                Bitmap lapland = BitmapFactory.decodeResource(context.getResources(), R.drawable.a10);
                laplandFilter.setBitmap(lapland);
                return laplandFilter;
            case Lazy:
                GPUImageLookupFilter Lazyfilter = new GPUImageLookupFilter();
                Bitmap Lazy = BitmapFactory.decodeResource(context.getResources(), R.drawable.a11);
                Lazyfilter.setBitmap(Lazy);
                return Lazyfilter;
            case Mango:
                GPUImageLookupFilter Mangofilter = new GPUImageLookupFilter();
                Bitmap mango = BitmapFactory.decodeResource(context.getResources(), R.drawable.a12);
                Mangofilter.setBitmap(mango);
                return Mangofilter;
            case Americana:
                GPUImageLookupFilter americanfilter = new GPUImageLookupFilter();
                Bitmap american = BitmapFactory.decodeResource(context.getResources(), R.drawable.c1);
                americanfilter.setBitmap(american);
                return americanfilter;
            case Apolo:
                GPUImageLookupFilter apolofilter = new GPUImageLookupFilter();
                Bitmap apollo = BitmapFactory.decodeResource(context.getResources(), R.drawable.c2);
                apolofilter.setBitmap(apollo);
                return apolofilter;
            case Basfield:
                GPUImageLookupFilter basilfilter = new GPUImageLookupFilter();
                Bitmap basfield = BitmapFactory.decodeResource(context.getResources(), R.drawable.c3);
                basilfilter.setBitmap(basfield);
                return basilfilter;
            case Breeze:
                GPUImageLookupFilter breezefilter = new GPUImageLookupFilter();
                Bitmap breeze = BitmapFactory.decodeResource(context.getResources(), R.drawable.c4);
                breezefilter.setBitmap(breeze);
                return breezefilter;
            case Cobalt:
                GPUImageLookupFilter cobaltfilter = new GPUImageLookupFilter();
                Bitmap cobalt = BitmapFactory.decodeResource(context.getResources(), R.drawable.c5);
                cobaltfilter.setBitmap(cobalt);
                return cobaltfilter;
            case Cocktail:
                GPUImageLookupFilter cocktailfilter = new GPUImageLookupFilter();
                Bitmap cocktail = BitmapFactory.decodeResource(context.getResources(), R.drawable.c6);
                cocktailfilter.setBitmap(cocktail);
                return cocktailfilter;
            case Ethereal:
                GPUImageLookupFilter etherealfilter = new GPUImageLookupFilter();
                Bitmap ethereal = BitmapFactory.decodeResource(context.getResources(), R.drawable.c7);
                etherealfilter.setBitmap(ethereal);
                return etherealfilter;
            case Flare:
                GPUImageLookupFilter flarefilter = new GPUImageLookupFilter();
                Bitmap flare = BitmapFactory.decodeResource(context.getResources(), R.drawable.c8);
                flarefilter.setBitmap(flare);
                return flarefilter;
            case Flock:
                GPUImageLookupFilter flockfilter = new GPUImageLookupFilter();
                Bitmap flock = BitmapFactory.decodeResource(context.getResources(), R.drawable.c9);
                flockfilter.setBitmap(flock);
                return flockfilter;
            case Flurry:
                GPUImageLookupFilter flurryfilter = new GPUImageLookupFilter();
                Bitmap flurry = BitmapFactory.decodeResource(context.getResources(), R.drawable.c10);
                flurryfilter.setBitmap(flurry);
                return flurryfilter;
            case Anne:
                GPUImageLookupFilter annefilter = new GPUImageLookupFilter();
                Bitmap anne = BitmapFactory.decodeResource(context.getResources(), R.drawable.d1);
                annefilter.setBitmap(anne);
                return annefilter;
            case Aria:
                GPUImageLookupFilter ariafilter = new GPUImageLookupFilter();
                Bitmap aria = BitmapFactory.decodeResource(context.getResources(), R.drawable.d2);
                ariafilter.setBitmap(aria);
                return ariafilter;
            case Baby:
                GPUImageLookupFilter babyfilter = new GPUImageLookupFilter();
                Bitmap baby = BitmapFactory.decodeResource(context.getResources(), R.drawable.d3);
                babyfilter.setBitmap(baby);
                return babyfilter;
            case Bonsoir:
                GPUImageLookupFilter bonsoirfilter = new GPUImageLookupFilter();
                Bitmap bonsoir = BitmapFactory.decodeResource(context.getResources(), R.drawable.d4);
                bonsoirfilter.setBitmap(bonsoir);
                return bonsoirfilter;
            case Cedar:
                GPUImageLookupFilter cedarfilter = new GPUImageLookupFilter();
                Bitmap cedar = BitmapFactory.decodeResource(context.getResources(), R.drawable.d5);
                cedarfilter.setBitmap(cedar);
                return cedarfilter;
            case Cocoa:
                GPUImageLookupFilter cocoafilter = new GPUImageLookupFilter();
                Bitmap cocoa = BitmapFactory.decodeResource(context.getResources(), R.drawable.d6);
                cocoafilter.setBitmap(cocoa);
                return cocoafilter;
            case Daisy:
                GPUImageLookupFilter daisyfilter = new GPUImageLookupFilter();
                Bitmap daisy = BitmapFactory.decodeResource(context.getResources(), R.drawable.d7);
                daisyfilter.setBitmap(daisy);
                return daisyfilter;
            case Elm:
                GPUImageLookupFilter elmfilter = new GPUImageLookupFilter();
                Bitmap elm = BitmapFactory.decodeResource(context.getResources(), R.drawable.d8);
                elmfilter.setBitmap(elm);
                return elmfilter;
            case Elsa:
                GPUImageLookupFilter elsafilter = new GPUImageLookupFilter();
                Bitmap elsa = BitmapFactory.decodeResource(context.getResources(), R.drawable.d9);
                elsafilter.setBitmap(elsa);
                return elsafilter;
            case Hawaii:
                GPUImageLookupFilter hawaiifilter = new GPUImageLookupFilter();
                Bitmap hawaii = BitmapFactory.decodeResource(context.getResources(), R.drawable.d10);
                hawaiifilter.setBitmap(hawaii);
                return hawaiifilter;
            case Alice:
                GPUImageLookupFilter alicefilter = new GPUImageLookupFilter();
                Bitmap alice = BitmapFactory.decodeResource(context.getResources(), R.drawable.e1);
                alicefilter.setBitmap(alice);
                return alicefilter;
            case Dust:
                GPUImageLookupFilter dustfilter = new GPUImageLookupFilter();
                Bitmap dust = BitmapFactory.decodeResource(context.getResources(), R.drawable.e2);
                dustfilter.setBitmap(dust);
                return dustfilter;
            case Eddie:
                GPUImageLookupFilter eddiefilter = new GPUImageLookupFilter();
                Bitmap eddie = BitmapFactory.decodeResource(context.getResources(), R.drawable.e3);
                eddiefilter.setBitmap(eddie);
                return eddiefilter;
            case Electric:
                GPUImageLookupFilter electricfilter = new GPUImageLookupFilter();
                Bitmap electric = BitmapFactory.decodeResource(context.getResources(), R.drawable.e4);
                electricfilter.setBitmap(electric);
                return electricfilter;
            case Faded:
                GPUImageLookupFilter fadedfilter = new GPUImageLookupFilter();
                Bitmap faded = BitmapFactory.decodeResource(context.getResources(), R.drawable.e5);
                fadedfilter.setBitmap(faded);
                return fadedfilter;
            case Fog:
                GPUImageLookupFilter fogfilter = new GPUImageLookupFilter();
                Bitmap fog = BitmapFactory.decodeResource(context.getResources(), R.drawable.e6);
                fogfilter.setBitmap(fog);
                return fogfilter;
            case Forest:
                GPUImageLookupFilter forestfilter = new GPUImageLookupFilter();
                Bitmap forest = BitmapFactory.decodeResource(context.getResources(), R.drawable.e7);
                forestfilter.setBitmap(forest);
                return forestfilter;
            case Freeze:
                GPUImageLookupFilter freezefilter = new GPUImageLookupFilter();
                Bitmap freeze = BitmapFactory.decodeResource(context.getResources(), R.drawable.e8);
                freezefilter.setBitmap(freeze);
                return freezefilter;
            case Frost:
                GPUImageLookupFilter frostfilter = new GPUImageLookupFilter();
                Bitmap frost = BitmapFactory.decodeResource(context.getResources(), R.drawable.e9);
                frostfilter.setBitmap(frost);
                return frostfilter;
            case Hadean:
                GPUImageLookupFilter hadeanfilter = new GPUImageLookupFilter();
                Bitmap hadean = BitmapFactory.decodeResource(context.getResources(), R.drawable.e10);
                hadeanfilter.setBitmap(hadean);
                return hadeanfilter;
            case Act:
                GPUImageLookupFilter actfilter = new GPUImageLookupFilter();
                Bitmap act = BitmapFactory.decodeResource(context.getResources(), R.drawable.f1);
                actfilter.setBitmap(act);
                return actfilter;
            case British:
                GPUImageLookupFilter britishfilter = new GPUImageLookupFilter();
                Bitmap british = BitmapFactory.decodeResource(context.getResources(), R.drawable.f2);
                britishfilter.setBitmap(british);
                return britishfilter;
            case Classic:
                GPUImageLookupFilter classicfilter = new GPUImageLookupFilter();
                Bitmap classic = BitmapFactory.decodeResource(context.getResources(), R.drawable.f3);
                classicfilter.setBitmap(classic);
                return classicfilter;
            case Club:
                GPUImageLookupFilter clubfilter = new GPUImageLookupFilter();
                Bitmap club = BitmapFactory.decodeResource(context.getResources(), R.drawable.f4);
                clubfilter.setBitmap(club);
                return clubfilter;
            case Crossroads:
                GPUImageLookupFilter crossroadfilter = new GPUImageLookupFilter();
                Bitmap crossroad = BitmapFactory.decodeResource(context.getResources(), R.drawable.f5);
                crossroadfilter.setBitmap(crossroad);
                return crossroadfilter;
            case Encounter:
                GPUImageLookupFilter encounterfilter = new GPUImageLookupFilter();
                Bitmap encounter = BitmapFactory.decodeResource(context.getResources(), R.drawable.f6);
                encounterfilter.setBitmap(encounter);
                return encounterfilter;
            case Halt:
                GPUImageLookupFilter haltfilter = new GPUImageLookupFilter();
                Bitmap halt = BitmapFactory.decodeResource(context.getResources(), R.drawable.f7);
                haltfilter.setBitmap(halt);
                return haltfilter;
            case Hampton:
                GPUImageLookupFilter hamptonfilter = new GPUImageLookupFilter();
                Bitmap hampton = BitmapFactory.decodeResource(context.getResources(), R.drawable.f8);
                hamptonfilter.setBitmap(hampton);
                return hamptonfilter;
            case Henry:
                GPUImageLookupFilter henryfilter = new GPUImageLookupFilter();
                Bitmap henry = BitmapFactory.decodeResource(context.getResources(), R.drawable.f9);
                henryfilter.setBitmap(henry);
                return henryfilter;
            case HotStreets:
                GPUImageLookupFilter hotstreetsfilter = new GPUImageLookupFilter();
                Bitmap hotstreets = BitmapFactory.decodeResource(context.getResources(), R.drawable.f10);
                hotstreetsfilter.setBitmap(hotstreets);
                return hotstreetsfilter;
            case Bluesy:
                GPUImageLookupFilter bluesyfilter = new GPUImageLookupFilter();
                Bitmap bluesy = BitmapFactory.decodeResource(context.getResources(), R.drawable.g1);
                bluesyfilter.setBitmap(bluesy);
                return bluesyfilter;
            case Braavos:
                GPUImageLookupFilter braavosfilter = new GPUImageLookupFilter();
                Bitmap braavos = BitmapFactory.decodeResource(context.getResources(), R.drawable.g2);
                braavosfilter.setBitmap(braavos);
                return braavosfilter;
            case Bulb:
                GPUImageLookupFilter bulbfilter = new GPUImageLookupFilter();
                Bitmap bulb = BitmapFactory.decodeResource(context.getResources(), R.drawable.g3);
                bulbfilter.setBitmap(bulb);
                return bulbfilter;
            case ContraBand:
                GPUImageLookupFilter Contrabandfilter = new GPUImageLookupFilter();
                Bitmap contraband = BitmapFactory.decodeResource(context.getResources(), R.drawable.g4);
                Contrabandfilter.setBitmap(contraband);
                return Contrabandfilter;
            case Contrast:
                GPUImageLookupFilter Contrastfilter = new GPUImageLookupFilter();
                Bitmap contrast = BitmapFactory.decodeResource(context.getResources(), R.drawable.g5);
                Contrastfilter.setBitmap(contrast);
                return Contrastfilter;
            case Elizabeth:
                GPUImageLookupFilter Elizabethfilter = new GPUImageLookupFilter();
                Bitmap elizabeth = BitmapFactory.decodeResource(context.getResources(), R.drawable.g6);
                Elizabethfilter.setBitmap(elizabeth);
                return Elizabethfilter;
            case Gold:
                GPUImageLookupFilter Goldfilter = new GPUImageLookupFilter();
                Bitmap gold = BitmapFactory.decodeResource(context.getResources(), R.drawable.g7);
                Goldfilter.setBitmap(gold);
                return Goldfilter;
            case Inkwell:
                GPUImageLookupFilter Inkwellfilter = new GPUImageLookupFilter();
                Bitmap inkwell = BitmapFactory.decodeResource(context.getResources(), R.drawable.g8);
                Inkwellfilter.setBitmap(inkwell);
                return Inkwellfilter;
            case Karen:
                GPUImageLookupFilter Karenfilter = new GPUImageLookupFilter();
                Bitmap karen = BitmapFactory.decodeResource(context.getResources(), R.drawable.g9);
                Karenfilter.setBitmap(karen);
                return Karenfilter;
            case Massive:
                GPUImageLookupFilter Massivefilter = new GPUImageLookupFilter();
                Bitmap massive = BitmapFactory.decodeResource(context.getResources(), R.drawable.g10);
                Massivefilter.setBitmap(massive);
                return Massivefilter;
            // Every FilterType constant has a case above, so this branch is reached only if a
            // constant is added to the enum without one.
            default:
                throw new IllegalStateException("No filter of that type!");
        }

    }

    /**
     * 72 constants in the same groups as the drawables createFilter decodes. The effect list does
     * not index this enum directly; it goes through filterTypes, whose order matches up to Lapland
     * and then runs one index ahead of the ordinal, because Lapland is added twice.
     */
    public enum FilterType {Asakusa, Calm, Centuria, Delma, Elvis, Fever, Hamlet, Hope, Jessie, Lapland, Lazy, Mango, AfroDite, Baghdad, Blackwood,Carnival,ChelseaHotel,Cielito,Eleo,Estate,GoldenSlumber,Gypsy, Americana, Apolo, Basfield, Breeze, Cobalt, Cocktail, Ethereal, Flare, Flock, Flurry, Anne, Aria, Baby, Bonsoir, Cedar, Cocoa, Daisy, Elm, Elsa, Hawaii, Alice, Dust, Eddie, Electric, Faded, Fog, Forest, Freeze, Frost, Hadean, Act, British, Classic, Club, Crossroads, Encounter, Halt, Hampton, Henry, HotStreets, Bluesy, Braavos,Bulb,ContraBand,Contrast,Elizabeth,Gold,Inkwell,Karen,Massive };

/**
 * Swaps in a new filter only when none is set yet, or when the new one is of a different class.
 * createFilter always returns a GPUImageLookupFilter, so after the first call every later call
 * finds the same class and keeps the first filter. Requires gpuImage to be non-null.
 */
private void applyFilter(GPUImageFilter filter) {
        // With currentFilter still null the first test passes on its own, so even a null filter
        // would be stored and handed to gpuImage on the first call.
        if (currentFilter == null || filter != null && !currentFilter.getClass().equals(filter.getClass())) {
            currentFilter = filter;
            gpuImage.setFilter(currentFilter);
            // currentFilterHolder is rebuilt only together with currentFilter, so the two always
            // describe the same filter.
            currentFilterHolder = new FilterHolder(currentFilter);
        }
    }


    Button stickerButton;
    Button textButton;
    Button setBackgroundButton;
    Button effectButton;
    Button galleryButton;
    /**
     * Shows the chosen background frame picture. onCreate starts it at previewIds[0]; thumbnail
     * clicks and a completed rewarded video change it.
     */
    ImageView framesImageView;
    SeekBar opacitySeekBar;
    Button doneButton;
    /**
     * The view that saveFrameImage draws into the saved JPEG. Its drawing cache is enabled in
     * bindViews, and after a successful save its background is replaced with that cache.
     */
    RelativeLayout frameLayout;
    /**
     * Holds the first filter passed through applyFilter and stays null until the first effect
     * click on a selected sticker.
     */
    private jp.co.cyberagent.android.gpuimage.GPUImageFilter currentFilter;
    FilterHolder currentFilterHolder;



    /**
     * Created anew each time the background list opens. onRewardedAdCompleted refreshes it; that
     * callback follows a thumbnail click in background mode, so this field is already set by then.
     */
    FrameAdapter2 frameAdapter;


    /**
     * Crops a bitmap to its centered square and paints that square as a disc, leaving the corners
     * of the target unpainted. In this class it rounds the native ad's icon before it is shown in
     * adLogoView.
     */
    public static class CircleFrameTransform extends BitmapTransformation {

        public CircleFrameTransform(Context context) {
            super(context);
        }

        /**
         * Worked example: a 400 by 300 source gives size 300, x 50 and y 0, so the middle 300 by
         * 300 block is kept and a circle of radius 150 centered at (150, 150) is drawn from it. A
         * null source returns null before any work is done.
         */
        private static Bitmap cropCircle(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // A bitmap of the exact size and config from the pool is drawn into when the pool
            // supplies one; a null answer means a new bitmap is allocated instead.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader bitmap and the circle's bounding square are both size by size, so the
            // CLAMP tiling is never reached; it only stops edge pixels from repeating or mirroring
            // if sizes ever differed.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        /**
         * outWidth and outHeight are ignored; the output size depends only on the shorter side of
         * the source.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(pool, toTransform);
        }

        /**
         * The id is the class name, so every instance reports the same id whatever context it was
         * built with.
         */
        @Override
        public String getId() {
            return getClass().getName();
        }
    }
    /**
     * Close control on the native ad panel; onCreate gives it a handler that hides the panel,
     * destroys the ad and asks for a new one.
     */
    ImageView cancelButtonView;

    Button backToMainButton;
    /**
     * The dialog only starts the unlock flow: Yes calls requestRewardedAd, onRewardedAdLoaded
     * shows the video, and onRewardedAdCompleted unlocks the thumbnail held in selectedThumb.
     * selectedThumb therefore has to be set before this dialog is shown, as the list click handler
     * does.
     */
    private void showUnlockDialog(){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

        builder.setMessage("Watch video to unlock frame");
        // Back or a tap outside dismisses the dialog the same way No does, and no video is
        // requested.
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //rewarded video ad code
                requestRewardedAd();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.create().show();

    }


   /**
    * Receives the rendered native ad view; loadNativeAd empties it before each insert so it never
    * holds two ads.
    */
   SquareLayout nativeAdContainer;

    /**
     * Obtained in onCreate with this activity registered as its listener, so the onRewarded
     * callbacks below belong to it.
     */
    private RewardedAd rewardedAd;

    /**
     * Only starts the load; the video is shown later, in onRewardedAdLoaded, when the load reports
     * back.
     */
    private void requestRewardedAd() {

        rewardedAd.loadAd(AdIds.admobRewardedId, new com.google.android.gms.ads.AdRequest.Builder()
                .build());
    }

    /**
     * The controls are hidden first, so that any part of them drawn inside frameLayout stays out
     * of the saved picture. On success they stay hidden; a failed write shows the button rows
     * again.
     */
    private void saveFrameImage() {

        // a(true) is called on both sticker views before the capture, and the failure path below
        // calls a(false) on the same two views.
        frameStickerView.a(true);
        textStickerView.a(true);
        doneButton.setVisibility(View.GONE);
        backToMainButton.setVisibility(View.GONE);
        animationLayout.setVisibility(View.GONE);
        nativeAdLayout.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        allListLayout.setVisibility(View.GONE);
        seekBarLayout.setVisibility(View.GONE);

        // Requires frameLayout to have been laid out: Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height, and this call sits outside the try
        // below, so that exception leaves the method with the controls still hidden.
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);

        Log.e("helllogkobk",""+bitmap);

        Canvas canvas2 = new Canvas(bitmap);
        // draw renders frameLayout and its children as they stand at this moment, so the
        // visibility changes above must come first within this same call; GONE children are not
        // drawn.
        frameLayout.draw(canvas2);

        // The folder is named after the app and sits at the root of external storage. mkdirs also
        // returns false when the folder already exists, and its result is not checked; a folder
        // that cannot be made shows up as the FileOutputStream failure below.
        String path = Environment.getExternalStorageDirectory().toString();
        File file1 = new File(path + "/" + getString(R.string.app_name));
        file1.mkdirs();


        String dateObj = DateFormat.getDateTimeInstance().format(new Date()).replaceAll("[/:]", "-");

        // The name has second resolution and uses the locale's date-time format, with its slashes
        // and colons turned into dashes so that it stays one valid file name. Two saves within
        // the same second get the same name, and the second save overwrites the first.
        String filepath = getString(R.string.app_name)+"-"+dateObj+".jpg";
        File file = new File(file1, filepath);
        if (file.exists()) {
        }
        try {
            // try-with-resources closes the stream even when compress or flush throws, and the
            // outer catch then handles the exception.
            try (FileOutputStream out = new FileOutputStream(file)) {

                // JPEG at quality 90 keeps no alpha channel, so any transparent part of the
                // captured layout loses its transparency in the file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            }
            Toast.makeText(this, "Image saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            // frameLayout's own drawing cache, built while the controls are still hidden, becomes
            // its background, so the captured picture stays visible behind the views.
            frameLayout.setDrawingCacheEnabled( true );
            Bitmap developmentBitmap = frameLayout.getDrawingCache();
            BitmapDrawable background = new BitmapDrawable(getResources(), developmentBitmap);
            frameLayout.setBackground(background);


            // The media scan is requested for the new file so gallery apps can list it, and
            // SaveActivity receives the plain file path under the extra name uri.
            scanMediaFile(Uri.fromFile(file));
            Intent i=new Intent(this,SaveActivity.class);
            i.putExtra("uri",file.getPath());
            startActivity(i);
            // An interstitial is requested only after a successful save, once SaveActivity has
            // been started.
            loadAdMobInterstitial(this,AdIds.admobInterstitialId);
        }
        catch (Exception e){
            // An IO failure is told to the user, and the controls hidden above come back.
            e.printStackTrace();
            Log.e("helllogkobk",""+e);
            Toast.makeText(this, "Image not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
            frameStickerView.a(false);
            textStickerView.a(false);
            doneButton.setVisibility(View.VISIBLE);
            backToMainButton.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Masks foreground with the frame mask at stickerIndex in maskResIds, so stickerIndex must
     * point at the sticker being built; at -1 the get throws IndexOutOfBoundsException. The photo
     * is stretched to the mask's size, then DST_IN keeps each photo pixel with its alpha
     * multiplied by the mask's alpha, so fully transparent mask pixels cut the photo away and
     * opaque ones keep it.
     */
    public Bitmap applyFrameMask(Bitmap foreground) {
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), maskResIds.get(stickerIndex));
        // Height is passed before width, the order scaleBitmap takes them. Example: a 1200 by 1600
        // photo and a 600 by 800 mask give scale factors of 0.5 on both axes.
        Bitmap foregroundScaled = scaleBitmap(foreground, frameBitmap.getHeight(), frameBitmap.getWidth());
        Bitmap bmOverlay = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only the mask draw uses this paint; the photo is drawn first with a null paint onto the
        // empty bitmap, so it lands unchanged and becomes the destination that DST_IN trims.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(foregroundScaled, 0, 0, null);
        canvas.drawBitmap(frameBitmap, 0, 0, paint);
        paint.setXfermode(null);
        return bmOverlay;
    }
    /**
     * Scales each axis on its own, so the aspect ratio is kept only when both ratios match: 1000
     * by 1000 into 600 wide and 800 high gives x 0.6 and y 0.8, a vertical stretch. Passing false
     * as the filter flag means no bilinear smoothing is done while scaling.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }
    /**
     * The photo is masked and then placed under the overlay. The output takes the overlay's size
     * and config.
     */
    public Bitmap combineImages(Bitmap photo, Bitmap overlay)
    {
        Bitmap maskedPhoto=applyFrameMask(photo);
        System.out.println("Combined Images");
        System.out.println("Bit :"+overlay.getWidth() + "/t" + overlay.getHeight());
        System.out.println("SCaled_Bitmap :"+photo.getWidth()+"\t"+photo.getHeight());
        // The masked photo has the mask's size and is drawn at the top-left. If the overlay is
        // larger, the area beyond the masked photo stays transparent; if smaller, the photo is cut
        // off at the overlay's edges.
        Bitmap comboBitmap = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), overlay.getConfig());

        Canvas comboImage = new Canvas(comboBitmap );

        comboImage.drawBitmap(maskedPhoto, new Matrix(), null);
        // The overlay is drawn last, so it covers the photo wherever it has opaque pixels.
        comboImage.drawBitmap(overlay, new Matrix(), null);

        return comboBitmap ;
    }

    /**
     * Wraps a filter together with a binder whose type parameter records the filter's concrete
     * GPUImage type; a filter matching none of the tests gets a null binder. Filters from
     * createFilter always take the GPUImageLookupFilter branch.
     */
    public class FilterHolder {
        public final FilterBinder<? extends GPUImageFilter> binder;

        public FilterHolder(GPUImageFilter filter) {

            // The first instanceof that matches wins, so a subclass has to be tested above any of
            // its superclasses, or it would receive the superclass's binder.
            if (filter instanceof GPUImageSharpenFilter) {
                binder = new FilterBinderSharpen().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter) {
                binder = new FilterBinderSepia().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter) {
                binder = new FilterBinderContrast().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter) {
                binder = new FilterBinderGamma().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter) {
                binder = new FilterBinderBrightness().bind(filter);
            } else if (filter instanceof GPUImageSobelEdgeDetection) {
                binder = new FilterBinderSobelEdgeDetection().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter) {
                binder = new FilterBinderEmboss().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter) {
                binder = new FilterBinder3x3TextureSampling().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageHueFilter) {
                binder = new FilterBinderHue().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter) {
                binder = new FilterBinderPosterize().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter) {
                binder = new FilterBinderPixelation().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter) {
                binder = new FilterBinderSaturation().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter) {
                binder = new FilterBinderExposure().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter) {
                binder = new FilterBinderHighlightShadow().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter) {
                binder = new FilterBinderMonochrome().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter) {
                binder = new FilterBinderOpacity().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter) {
                binder = new FilterBinderRGB().bind(filter);
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                binder = new FilterBinderWhiteBalance().bind(filter);
            } else if (filter instanceof GPUImageVignetteFilter) {
                binder = new FilterBinderVignette().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter) {
                binder = new FilterBinderDissolveBlend().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter) {
                binder = new FilterBinderGaussianBlur().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageCrosshatchFilter) {
                binder = new FilterBinderCrosshatch().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter) {
                binder = new FilterBinderBulgeDistortion().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageGlassSphereFilter) {
                binder = new FilterBinderGlassSphere().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter) {
                binder = new FilterBinderHaze().bind(filter);
            } else if (filter instanceof GPUImageSphereRefractionFilter) {
                binder = new FilterBinderSphereRefraction().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter) {
                binder = new FilterBinderSwirl().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter) {
                binder = new FilterBinderColorBalance().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter) {
                binder = new FilterBinderLevels().bind(filter);
            } else if (filter instanceof jp.co.cyberagent.android.gpuimage.GPUImageBilateralFilter) {
                binder = new FilterBinderBilateral().bind(filter);
            } else if (filter instanceof GPUImageTransformFilter) {
                binder = new FilterBinderTransform().bind(filter);
            }else if (filter instanceof GPUImageLookupFilter) {
                binder = new LookupFilterBinder().bind(filter);
            }
            else {
                binder = null;
            }

        }

        /**
         * bind stores the filter through an unchecked cast; because of erasure nothing is checked
         * at this point, and it returns this so that creating and binding fit in one expression.
         */
        private abstract class FilterBinder<T extends GPUImageFilter> {
            private T value;

            public FilterBinder<T> bind(GPUImageFilter value) {
                this.value = (T) value;
                return this;
            }
        }

        /**
         * This and each binder subclass below only fix T to one filter type; none of them adds a
         * member.
         */
        private class FilterBinderSharpen extends FilterBinder<GPUImageSharpenFilter> {
        }

        private class FilterBinderSepia extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter> {
        }

        private class FilterBinderContrast extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter> {
        }

        private class FilterBinderGamma extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter> {
        }

        private class FilterBinderBrightness extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter> {
        }

        private class FilterBinderSobelEdgeDetection extends FilterBinder<GPUImageSobelEdgeDetection> {
        }

        private class FilterBinderEmboss extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter> {
        }

        private class FilterBinder3x3TextureSampling extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImage3x3TextureSamplingFilter> {
        }

        private class LookupFilterBinder extends FilterBinder<GPUImageLookupFilter> {
        }

        private class FilterBinderHue extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageHueFilter> {
        }

        private class FilterBinderPosterize extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter> {
        }

        private class FilterBinderPixelation extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter> {
        }

        private class FilterBinderSaturation extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter> {
        }

        private class FilterBinderExposure extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter> {
        }

        private class FilterBinderHighlightShadow extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter> {
        }

        private class FilterBinderMonochrome extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter> {
        }

        private class FilterBinderOpacity extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter> {
        }

        private class FilterBinderRGB extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter> {
        }

        private class FilterBinderWhiteBalance extends FilterBinder<GPUImageWhiteBalanceFilter> {
        }

        private class FilterBinderVignette extends FilterBinder<GPUImageVignetteFilter> {
        }

        private class FilterBinderDissolveBlend extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter> {
        }

        private class FilterBinderGaussianBlur extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter> {
        }

        private class FilterBinderCrosshatch extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageCrosshatchFilter> {
        }

        private class FilterBinderBulgeDistortion extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter> {
        }

        private class FilterBinderGlassSphere extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageGlassSphereFilter> {
        }

        private class FilterBinderHaze extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter> {
        }

        private class FilterBinderSphereRefraction extends FilterBinder<GPUImageSphereRefractionFilter> {
        }

        private class FilterBinderSwirl extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter> {
        }

        private class FilterBinderColorBalance extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter> {
        }

        private class FilterBinderLevels extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter> {
        }

        private class FilterBinderBilateral extends FilterBinder<jp.co.cyberagent.android.gpuimage.GPUImageBilateralFilter> {
        }

        private class FilterBinderTransform extends FilterBinder<GPUImageTransformFilter> {
        }
    }


    /**
     * Scratch reference for the effect list click: set to the selected sticker's overlay and reset
     * to null at the start of the next click.
     */
    Bitmap overlayBitmap;

    /**
     * sourceBitmaps, overlayBitmaps and maskResIds are parallel lists. Index i in each belongs to the
     * i-th sticker added to frameStickerView. Every add and remove below touches all three at the
     * same index, and any new code path must do the same or the effects and masks will land on the
     * wrong sticker.
     */
    ArrayList<Bitmap> sourceBitmaps = new ArrayList<>();
    ArrayList<Bitmap> overlayBitmaps = new ArrayList<>();
    ArrayList<Integer> maskResIds = new ArrayList<>();
    /**
     * Index into the three parallel lists for the selected framed sticker, where -1 means none. It
     * is set by frameStickerView's e, f and g callbacks and by a frame merge, and reset to -1
     * after a removal. Its default of 0 matters for the first sticker, which onCreate adds without
     * setting it.
     */
    int stickerIndex;
    /**
     * Copy of stickerIndex taken in frameStickerView's e callback.
     */
    int lastStickerIndex;
    /**
     * Within one effect click this holds first the unfiltered source and then the filtered result;
     * the original stays in sourceBitmaps.
     */
    Bitmap baseBitmap;

    /**
     * Created afresh on each effect click on a selected sticker; applyFilter works on whichever
     * instance is current.
     */
    jp.co.cyberagent.android.gpuimage.GPUImage gpuImage;


    /**
     * Attached to editIcon, which is given to textStickerView. Only c has a body: it sets
     * stickerMode to 2 so the opacity seek bar edits the current text sticker, and swaps the
     * button row for the seek bar panel. a and b do nothing.
     */
    class TextStickerTouchHandler implements com.xiaopo.flying.sticker.h {
        @Override
        public void a(com.xiaopo.flying.sticker.StickerView stickerView, MotionEvent event) {

        }

        @Override
        public void b(StickerView stickerView, MotionEvent event) {

        }

        @Override
        public void c(StickerView stickerView, MotionEvent event) {
            stickerMode = 2;
            currentTextSticker = textStickerView.getCurrentSticker();

            buttonLayout.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.VISIBLE);
            allListLayout.setVisibility(View.GONE);
        }

    }
    /**
     * Works like TextStickerTouchHandler but is attached to frameEditIcon: c sets stickerMode to 1
     * and records frameStickerView's current sticker for the seek bar.
     */
    class FrameStickerTouchHandler implements com.xiaopo.flying.sticker.h {
        @Override
        public void a(com.xiaopo.flying.sticker.StickerView stickerView, MotionEvent event) {

        }

        @Override
        public void b(StickerView stickerView, MotionEvent event) {

        }

        @Override
        public void c(StickerView stickerView, MotionEvent event) {
            stickerMode = 1;
            currentFrameSticker = frameStickerView.getCurrentSticker();

            buttonLayout.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.VISIBLE);
            allListLayout.setVisibility(View.GONE);
        }

    }



    @Override
    public void onRewardedAdLoaded() {

        // isLoaded is checked again before show, so show is skipped if the ad is no longer ready
        // when this callback runs.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        }

    }

    @Override
    public void onRewardedAdOpened() {

    }

    @Override
    public void onRewardedAdClosed() {


    }
    /**
     * Position of the last tapped background thumbnail, written before any unlock dialog appears
     * so that onRewardedAdCompleted knows which frame to unlock.
     */
    int selectedThumb;

    @Override
    public void onRewardedAdFailedToLoad(int i) {

    }

    @Override
    public void onRewarded(RewardItem reward)
    {

    }

    @Override
    public void onRewardedAdStarted() {

    }

    @Override
    public void onRewardedAdCompleted() {
        // unlocks the frame whose thumbnail was picked before the video
        int length=thumbnailIds.length;
        // With 19 thumbnails, selectedThumb 18 sets frame 5, 17 sets frame 4, and so on down to 14
        // for frame 1; any other position sets nothing, though the adapter is still refreshed. The
        // list click handler holds the same five-way mapping for reading, and the two must change
        // together.
        if (selectedThumb==length-1){
            FrameSettings.setFrame5(this,1);
            framesImageView.setImageResource(previewIds[selectedThumb]);
        }else if (selectedThumb==length-2){
            FrameSettings.setFrame4(this,1);
            framesImageView.setImageResource(previewIds[selectedThumb]);
        }else if (selectedThumb==length-3){
            FrameSettings.setFrame3(this,1);
            framesImageView.setImageResource(previewIds[selectedThumb]);
        }else if (selectedThumb==length-4){
            FrameSettings.setFrame2(this,1);
            framesImageView.setImageResource(previewIds[selectedThumb]);
        }else if (selectedThumb==length-5){
            FrameSettings.setFrame1(this,1);
            framesImageView.setImageResource(previewIds[selectedThumb]);
        }
        frameAdapter.notifyDataSetChanged();



    }
    /**
     * Set just before one network's failed interstitial starts the other's load, so that this
     * fallback load falls back no further.
     */
    boolean interstitialFallback;

    /**
     * When this load fails, the callback hands over to loadAdMobInterstitial, whose failure hands
     * back here unless it was itself that fallback, so each network is tried once. Exceptions
     * during setup are swallowed, and no fallback happens then.
     */
    public void loadFacebookInterstitial(final Context context){
        // The flag is read into a local and cleared at once, so the callback below uses the value
        // from this call and the field is ready for the next load.
        final boolean fallback = interstitialFallback;
        interstitialFallback = false;
        try{

            // trim drops any spaces around the placement id held in AdIds before it is used.
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, AdIds.facebookAdId.trim());
            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {

                @Override
                public void onError(Ad ad, AdError error) {

                    if (!fallback) {
                        interstitialFallback = true;
                        loadAdMobInterstitial(context,AdIds.admobInterstitialId);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The ad is shown the moment it finishes loading; there is no separate show
                    // step.
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }
            });
            interstitialAd.loadAd();
        }catch (Exception e){
        }
    }
    /**
     * Counterpart of loadFacebookInterstitial. Its failure callback starts the other network's
     * load unless this load is itself the fallback, and setup exceptions are swallowed silently.
     */
    public void loadAdMobInterstitial(final Context context, String adUnitId ){
        // The same capture-and-clear as in loadFacebookInterstitial, so a later call is not
        // mistaken for a fallback.
        final boolean fallback = interstitialFallback;
        interstitialFallback = false;
        try {
            final com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            // A new InterstitialAd is built on each call, so each load has its own listener and
            // its own captured fallback value.
            final com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(context);
            interstitial.setAdUnitId(adUnitId);
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shown as soon as it loads, like the Facebook counterpart.
                    interstitial.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    if (!fallback) {
                        interstitialFallback = true;
                        loadFacebookInterstitial(context );
                    }
                }

                @Override
                public void onAdClosed() {

                }
            });
        }catch (Exception e){

        }
    }

    /**
     * On KitKat and later only the given file is scanned through ACTION_MEDIA_SCANNER_SCAN_FILE;
     * older versions instead broadcast ACTION_MEDIA_MOUNTED for the whole external storage root.
     */
    public void scanMediaFile(Uri photoUri)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(photoUri);
            this.sendBroadcast(mediaScanIntent);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }


    void onReadyForStickers(){
    }


    /**
     * 23 masks indexed by selectedPosition, which comes from the postion extra of the starting
     * intent or of a frame merge result; a position of 23 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] frameMaskIds = {R.drawable.framemask1, R.drawable.framemask2, R.drawable.framemask3, R.drawable.framemask4, R.drawable.framemask5, R.drawable.framemask6, R.drawable.framemask7, R.drawable.framemask8, R.drawable.framemask9, R.drawable.framemask10, R.drawable.framemask11, R.drawable.framemask12, R.drawable.framemask13, R.drawable.framemask14, R.drawable.framemask15, R.drawable.framemask16, R.drawable.framemask17, R.drawable.framemask18, R.drawable.framemask19,R.drawable.framemask20,R.drawable.framemask21,R.drawable.framemask22,R.drawable.framemask23};
    /**
     * 73 effect thumbnails. EffectAdapter shows them and a tap at position p picks
     * filterTypes.get(p), so this count has to stay equal to the number of entries one onCreate
     * adds to filterTypes.
     */
    int[] imageIds = {R.drawable.image0, R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11, R.drawable.image12,R.drawable.image13,R.drawable.image14,R.drawable.image15,R.drawable.image16,R.drawable.image17,R.drawable.image18,R.drawable.image19,R.drawable.image20,R.drawable.image21,R.drawable.image22,R.drawable.image23,R.drawable.image24,R.drawable.image25,R.drawable.image26,R.drawable.image27,R.drawable.image28,R.drawable.image29,R.drawable.image30,R.drawable.image31,R.drawable.image32,R.drawable.image33,R.drawable.image34,R.drawable.image35,R.drawable.image36,R.drawable.image37,R.drawable.image38,R.drawable.image39,R.drawable.image40,R.drawable.image41,R.drawable.image42,R.drawable.image43,R.drawable.image44,R.drawable.image45,R.drawable.image46,R.drawable.image47,R.drawable.image48,R.drawable.image49,R.drawable.image50,R.drawable.image51,R.drawable.image52,R.drawable.image53,R.drawable.image54,R.drawable.image55,R.drawable.image56,R.drawable.image57,R.drawable.image58,R.drawable.image59,R.drawable.image60,R.drawable.image61,R.drawable.image62,R.drawable.image63,R.drawable.image64,
    R.drawable.image65,R.drawable.image66,R.drawable.image67,R.drawable.image68,R.drawable.image69,R.drawable.image70,R.drawable.image71,R.drawable.image72};
    /**
     * 19 background thumbnails, parallel to previewIds: a tap at position p shows previewIds[p].
     * The unlock checks count from the end of this array, so with 19 entries positions 14 to 18
     * are the gated ones.
     */
    int[] thumbnailIds = {R.drawable.imgthumb1, R.drawable.imgthumb2, R.drawable.imgthumb3, R.drawable.imgthumb4,R.drawable.imgthumb5,R.drawable.imgthumb6,R.drawable.imgthumb7,R.drawable.imgthumb8,R.drawable.imgthumb9,R.drawable.imgthumb11, R.drawable.imgthumb12, R.drawable.imgthumb13, R.drawable.imgthumb14,R.drawable.imgthumb15,R.drawable.imgthumb16,R.drawable.imgthumb17,R.drawable.imgthumb18,R.drawable.imgthumb19,        R.drawable.imgthumb20};
    int[] previewIds = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4,R.drawable.img5,R.drawable.img6,R.drawable.img7,R.drawable.img8,R.drawable.img9,R.drawable.img11, R.drawable.img12, R.drawable.img13, R.drawable.img14,R.drawable.img15,R.drawable.img16,R.drawable.img17,R.drawable.img18,R.drawable.img19,        R.drawable.img20};


    /**
     * Set from the starting intent and again from each frame merge result; it selects the mask in
     * frameMaskIds for the sticker being added.
     */
    int selectedPosition;


    /**
     * Request codes for onActivityResult; the sticker list uses the literal 1, which these three
     * must not reuse.
     */
    static final int FRAME_MERGE_REQUEST =2;
    static final int TEXT_EDITOR_REQUEST =3;
    static final int TEXT_EDIT_REQUEST =4;
    RelativeLayout nativeAdLayout;
    /**
     * Shaking teaser made visible when a native ad loads; tapping it reveals nativeAdLayout.
     */
    LinearLayout animationLayout;
    ImageView adLogoView;
    int tempIndex = 0;
    /**
     * Always the most recently requested ad; the cancel button and onDestroy call destroy on
     * whatever it holds.
     */
    NativeAd nativeAd;
    /**
     * Set just before a failed native ad asks once more, so that the retry asks no further.
     */
    boolean nativeAdRetry;
    /**
     * When loading fails, the failure callback starts this method again straight away, once. The
     * callbacks read the nativeAd field, so they always see the most recently requested ad.
     */
    public void loadNativeAd(final SquareLayout nativeAdContainer,final Context context ) {
        // The flag is captured and cleared before the request, so only a retry started from the
        // failure callback below skips a further retry.
        final boolean retry = nativeAdRetry;
        nativeAdRetry = false;
        nativeAd = new NativeAd(context, AdIds.facebookSecondaryId);

        nativeAd.loadAd();

        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (!retry) {
                    nativeAdRetry = true;
                    // The retry passes the activity as its context, not the context given to this
                    // call.
                    loadNativeAd(nativeAdContainer,editframe.this);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The teaser appears only once an ad has loaded; the cancel button hides it again.
                animationLayout.setVisibility(View.VISIBLE);
                // The icon is fetched from its URL into adLogoView and cropped to a circle by
                // CircleFrameTransform.
                ImageLoader.with(editframe.this).load(nativeAd.getAdIcon().getUrl())
                        .bitmapTransform(new BitmapTransformation[]{new CircleFrameTransform( context )})
                        .into(adLogoView);


                // Add the Ad view into the ad container.

                View nativeAdView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);

                // The view of an earlier ad is removed first, so the container holds only this one.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);


            }
            @Override
            public void onAdClicked(Ad ad){
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch acts only on RESULT_OK, so a cancelled child activity changes nothing.
        // Results come through static fields of the child activities rather than the intent, apart
        // from the position extra of a frame merge.
        if (requestCode== 1){
            if(resultCode==RESULT_OK) {
                // stickerlist.stickerDrawable is wrapped in a new d and passed to e on
                // textStickerView, so picture stickers live in the same view as text stickers.
                textStickerView.e(new com.xiaopo.flying.sticker.d(stickerlist.stickerDrawable));
            }
        }else if (requestCode == FRAME_MERGE_REQUEST) {
            if (resultCode == RESULT_OK) {

                // data must be non-null on this path; the extra key is spelled postion, as in
                // onCreate, and defaults to 0.
                selectedPosition = data.getIntExtra("postion", 0);
                Bitmap source = frame.photoBitmap;
                Bitmap overlay = frame.overlayBitmap;

                // All three lists grow together, which keeps the new framed sticker at the same
                // index in each.
                sourceBitmaps.add(source);
                overlayBitmaps.add(overlay);
                maskResIds.add(frameMaskIds[selectedPosition]);
                // applyFrameMask reads the mask at stickerIndex: point it at the entry just added,
                // which is also the sticker that frameStickerView makes current below.
                stickerIndex = maskResIds.size() - 1;

                // combineImages runs only after stickerIndex points at the new entry, so
                // applyFrameMask reads the mask just added.
                BitmapDrawable drawable = new BitmapDrawable(getResources(), combineImages(source,overlay));

                com.xiaopo.flying.sticker.d stickerItem = new com.xiaopo.flying.sticker.d(drawable);
                stickers.add(stickerItem);
                frameStickerView.e(stickerItem);
                // An interstitial follows every successful frame merge.
                loadAdMobInterstitial(this,AdIds.admobInterstitialId);
            }
        }else if(requestCode==TEXT_EDITOR_REQUEST){
            if (resultCode == RESULT_OK){
                // textStickerView receives the sticker that stickertext left in its static field;
                // invalidate then redraws the view.
                textStickerView.e(stickertext.textSticker);

                textStickerView.invalidate();
                Log.e("requestCode3","-1");
                loadFacebookInterstitial(this);

            }
        }else if (requestCode==TEXT_EDIT_REQUEST){
            if (resultCode == RESULT_OK){
                Log.e("requestCode4","-1");
                // texteditor.editedSticker is passed to c on textStickerView, the same call the
                // seek bar makes after changing a text sticker.
                textStickerView.c(texteditor.editedSticker);
                textStickerView.invalidate();

                loadAdMobInterstitial(this, AdIds.admobInterstitialId);
            }

        }
    }

    @Override
    public void showWatchFullVideoMessage(){
        // Uses activityContext, set early in onCreate, for the toast.
        Toast.makeText(activityContext, "Watch full video to unlock Frame", Toast.LENGTH_LONG).show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editframe);
        // The same four flags are given as both value and mask, so all four are switched on and no
        // other window flag changes.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // bindViews has to come first: it fills every view field used below, including
        // animationLayout for the shake, and starts the first native ad load.
        bindViews();
        // The shake repeats on animationLayout until onDestroy stops it.
        shakeAnimation = YoYo.with(Techniques.Shake)

                .duration(500)
                .repeat(YoYo.INFINITE)
                .playOn(animationLayout);



        activityContext = this; // context for the unlock toast
        // The rewarded ad object and its listener are in place before any unlock dialog can be
        // opened.
        rewardedAd = com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedAdListener(this);


        // Chooses the mask for the first framed sticker, which is added at the end of this method.
        selectedPosition = getIntent().getIntExtra("postion", 0);


        // Lapland is added twice, so from Lazy onward each list index is one above the enum
        // ordinal and one onCreate adds 73 entries, the same count and order as imageIds.
        filterTypes.add(FilterType.Asakusa);
        filterTypes.add(FilterType.Calm);
        filterTypes.add(FilterType.Centuria);
        filterTypes.add(FilterType.Delma);
        filterTypes.add(FilterType.Elvis);
        filterTypes.add(FilterType.Fever);
        filterTypes.add(FilterType.Hamlet);
        filterTypes.add(FilterType.Hope);
        filterTypes.add(FilterType.Jessie);
        filterTypes.add(FilterType.Lapland);
        filterTypes.add(FilterType.Lapland);
        filterTypes.add(FilterType.Lazy);
        filterTypes.add(FilterType.Mango);

        filterTypes.add(FilterType.AfroDite);
        filterTypes.add(FilterType.Baghdad);
        filterTypes.add(FilterType.Blackwood);
        filterTypes.add(FilterType.Carnival);
        filterTypes.add(FilterType.ChelseaHotel);
        filterTypes.add(FilterType.Cielito);
        filterTypes.add(FilterType.Eleo);
        filterTypes.add(FilterType.Estate);
        filterTypes.add(FilterType.GoldenSlumber);
        filterTypes.add(FilterType.Gypsy);

        filterTypes.add(FilterType.Americana);
        filterTypes.add(FilterType.Apolo);
        filterTypes.add(FilterType.Basfield);
        filterTypes.add(FilterType.Breeze);
        filterTypes.add(FilterType.Cobalt);
        filterTypes.add(FilterType.Cocktail);
        filterTypes.add(FilterType.Ethereal);
        filterTypes.add(FilterType.Flare);
        filterTypes.add(FilterType.Flock);
        filterTypes.add(FilterType.Flurry);

        filterTypes.add(FilterType.Anne);
        filterTypes.add(FilterType.Aria);
        filterTypes.add(FilterType.Baby);
        filterTypes.add(FilterType.Bonsoir);
        filterTypes.add(FilterType.Cedar);
        filterTypes.add(FilterType.Cocoa);
        filterTypes.add(FilterType.Daisy);
        filterTypes.add(FilterType.Elm);
        filterTypes.add(FilterType.Elsa);
        filterTypes.add(FilterType.Hawaii);

        filterTypes.add(FilterType.Alice);
        filterTypes.add(FilterType.Dust);
        filterTypes.add(FilterType.Eddie);
        filterTypes.add(FilterType.Electric);
        filterTypes.add(FilterType.Faded);
        filterTypes.add(FilterType.Fog);
        filterTypes.add(FilterType.Forest);
        filterTypes.add(FilterType.Freeze);
        filterTypes.add(FilterType.Frost);
        filterTypes.add(FilterType.Hadean);

        filterTypes.add(FilterType.Act);
        filterTypes.add(FilterType.British);
        filterTypes.add(FilterType.Classic);
        filterTypes.add(FilterType.Club);
        filterTypes.add(FilterType.Crossroads);
        filterTypes.add(FilterType.Encounter);
        filterTypes.add(FilterType.Halt);
        filterTypes.add(FilterType.Hampton);
        filterTypes.add(FilterType.Henry);
        filterTypes.add(FilterType.HotStreets);

        filterTypes.add(FilterType.Bluesy);
        filterTypes.add(FilterType.Braavos);
        filterTypes.add(FilterType.Bulb);
        filterTypes.add(FilterType.ContraBand);
        filterTypes.add(FilterType.Contrast);
        filterTypes.add(FilterType.Elizabeth);
        filterTypes.add(FilterType.Gold);
        filterTypes.add(FilterType.Inkwell);
        filterTypes.add(FilterType.Karen);
        filterTypes.add(FilterType.Massive);





        // onReadyForStickers runs only when the static flag was set by a sticker-button press in
        // this or an earlier instance.
        if(stickerRequested==1){
            onReadyForStickers();
        }


        // Closing the ad hides it, calls nativeAd.destroy(), and immediately requests a
        // replacement.
        cancelButtonView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nativeAdLayout.setVisibility(View.GONE);
                nativeAd.destroy();
                animationLayout.setVisibility(View.GONE);
                loadNativeAd(nativeAdContainer,editframe.this);


            }
        });



        animationLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the shaking teaser reveals the ad panel; the cancel button hides it
                // again.
                nativeAdLayout.setVisibility(View.VISIBLE);

            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFrameImage();
            }
        });
        backToMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is started on top of this one; this activity is not finished here.
                Intent in = new Intent(editframe.this, MainActivity.class);
                startActivity(in);

            }
        });
        seekBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns from the opacity panel to the button row without changing stickerMode,
                // so the next seek bar change still targets the same sticker.
                buttonLayout.setVisibility(View.VISIBLE);
                seekBarLayout.setVisibility(View.GONE);
            }
        });
        listBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                allListLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            }
        });
        galleryButton.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                // The chosen photo and overlay come back through frame's static fields in the
                // FRAME_MERGE_REQUEST branch of onActivityResult.
                Intent in = new Intent(editframe.this, frame.class);
                startActivityForResult(in, FRAME_MERGE_REQUEST);


            }
        });
        effectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // panelMode 2 tells the click handler to treat positions as filter indices; the
                // layout manager and adapter are rebuilt each time the list opens.
                panelMode=2;
                allListLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                editList.setHasFixedSize(true);
                LinearLayoutManager horizontalLayoutManaager = new LinearLayoutManager(editframe.this, LinearLayoutManager.HORIZONTAL, false);
                editList.setLayoutManager(horizontalLayoutManaager);
                editList.setItemAnimator(new DefaultItemAnimator());
                EffectAdapter adapter=new EffectAdapter(editframe.this,imageIds);
                editList.setAdapter(adapter);
            }
        });
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the sticker list opens; the picked drawable returns through request
                // code 1.
                stickerRequested=1;

                Intent i=new Intent(editframe.this,stickerlist.class);
                startActivityForResult(i,1);
            }
        });
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i=new Intent(editframe.this,stickertext.class);
                startActivityForResult(i,TEXT_EDITOR_REQUEST);

            }
        });
        setBackgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // panelMode 1 makes list taps choose background frames, and the new adapter is
                // kept in frameAdapter for the rewarded unlock to refresh.
                panelMode=1;
                allListLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                editList.setHasFixedSize(true);
                LinearLayoutManager horizontalLayoutManaager = new LinearLayoutManager(editframe.this, LinearLayoutManager.HORIZONTAL, false);
                editList.setLayoutManager(horizontalLayoutManaager);
                editList.setItemAnimator(new DefaultItemAnimator());
                frameAdapter = new FrameAdapter2(editframe.this, thumbnailIds);
                editList.setAdapter(frameAdapter);
            }
        });

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress goes straight to b on the chosen sticker and then to c on its view;
                // with stickerMode 0 nothing happens, so the seek bar does nothing until an edit
                // icon has been used.
                if(stickerMode == 1){
                    currentFrameSticker.b(progress);
                    frameStickerView.c(currentFrameSticker);
                } else if(stickerMode == 2){
                    currentTextSticker.b(progress);
                    textStickerView.c(currentTextSticker);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        editList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), editList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taken from thumbnailIds, so the gated positions move if thumbnails are added or
                // removed.
                int length=thumbnailIds.length;

                if (panelMode == 1) {
                    // the last five frames stay locked until a rewarded video is watched
                    selectedThumb = position;
                    // With 19 thumbnails, position 18 checks getFrame5 and position 14 checks
                    // getFrame1. A value of 0 means still locked: the dialog opens and the frame
                    // picture stays as it was.
                    if (position == length-1) {
                        if (FrameSettings.getFrame5(editframe.this) == 0) {
                            showUnlockDialog();
                        } else {
                            framesImageView.setImageResource(previewIds[position]);
                        }
                    }  else if (position == length-2) {
                        if (FrameSettings.getFrame4(editframe.this) == 0) {
                            showUnlockDialog();
                        } else {
                            framesImageView.setImageResource(previewIds[position]);
                        }
                    }else if (position == length-3) {
                        if (FrameSettings.getFrame3(editframe.this) == 0) {
                            showUnlockDialog();
                        } else {
                            framesImageView.setImageResource(previewIds[position]);
                        }
                    }else if (position == length-4) {
                        if (FrameSettings.getFrame2(editframe.this) == 0) {
                            showUnlockDialog();
                        } else {
                            framesImageView.setImageResource(previewIds[position]);
                        }
                    }
                    else if (position == length-5) {
                        if (FrameSettings.getFrame1(editframe.this) == 0) {
                            showUnlockDialog();
                        } else {
                            framesImageView.setImageResource(previewIds[position]);
                        }
                    }else {
                        // With 19 thumbnails, positions 0 to 13 are never gated.
                        framesImageView.setImageResource(previewIds[position]);
                    }

                } else if (panelMode == 2) {
                    // Both scratch bitmaps are cleared first, so a click with no selection leaves
                    // neither set.
                    baseBitmap = null;
                    overlayBitmap = null;
                    // Only -1 is caught here; any other index has to be valid for all three lists
                    // or the gets below throw.
                    if (stickerIndex == -1) {
                        Toast.makeText(editframe.this, " Click on sticker", Toast.LENGTH_LONG).show();
                    } else {
                        // The filter always starts from the entry in sourceBitmaps, which is never
                        // replaced, so filters do not stack: choosing two effects in turn gives
                        // only the second one over the original photo.
                        baseBitmap = sourceBitmaps.get(stickerIndex);
                        overlayBitmap = overlayBitmaps.get(stickerIndex);

                        gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(editframe.this);
                        gpuImage.setImage(baseBitmap);

                        // filterTypes.get(position) matches the tapped thumbnail because imageIds
                        // and the first 73 entries of filterTypes have the same length and order.
                        gpuImage.setFilter(createFilter(editframe.this, filterTypes.get(position)));




                        // The filtered bitmap is masked and framed by combineImages exactly as a
                        // new sticker would be, using the mask and overlay stored at the same
                        // stickerIndex.
                        baseBitmap = gpuImage.getBitmapWithFilterApplied();
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), combineImages(baseBitmap, overlayBitmap));
                        com.xiaopo.flying.sticker.d stickerItem = new com.xiaopo.flying.sticker.d(drawable);
                        // The new sticker item goes to c on frameStickerView; the parallel lists
                        // are left untouched, so the sticker keeps its index and its original
                        // photo.
                        frameStickerView.c(stickerItem);

                        // A second filter is built for applyFilter, which decodes the lookup
                        // drawable again; under applyFilter's rule only the first such call
                        // replaces currentFilter.
                        applyFilter(createFilter(editframe.this, filterTypes.get(position)));

                    }

                }





            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


        framesImageView.setImageResource(previewIds[0]);
        // These four icons are final because the anonymous text listener below uses them; each
        // sticker view gets its own set of four, so the views never share icon instances.
        final com.xiaopo.flying.sticker.b deleteIcon = new com.xiaopo.flying.sticker.b(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.cc), 0);
        deleteIcon.a(new com.xiaopo.flying.sticker.c());
        final com.xiaopo.flying.sticker.b zoomIcon = new com.xiaopo.flying.sticker.b(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.ss), 3);
        zoomIcon.a(new com.xiaopo.flying.sticker.k());
        final com.xiaopo.flying.sticker.b flipIcon = new com.xiaopo.flying.sticker.b(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.f), 1);
        flipIcon.a(new com.xiaopo.flying.sticker.e());
        final com.xiaopo.flying.sticker.b editIcon = new com.xiaopo.flying.sticker.b(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.t), 2);
        editIcon.a(new TextStickerTouchHandler());

        // The frame set mirrors the text set, except that its edit icon carries
        // FrameStickerTouchHandler.
        com.xiaopo.flying.sticker.b frameDeleteIcon = new com.xiaopo.flying.sticker.b(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.cc), 0);
        frameDeleteIcon.a(new com.xiaopo.flying.sticker.c());
        com.xiaopo.flying.sticker.b frameZoomIcon = new com.xiaopo.flying.sticker.b(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.ss), 3);
        frameZoomIcon.a(new com.xiaopo.flying.sticker.k());
        com.xiaopo.flying.sticker.b frameFlipIcon = new com.xiaopo.flying.sticker.b(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.f), 1);
        frameFlipIcon.a(new com.xiaopo.flying.sticker.e());
        com.xiaopo.flying.sticker.b frameEditIcon = new com.xiaopo.flying.sticker.b(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.t), 2);
        frameEditIcon.a(new FrameStickerTouchHandler());


        seekBarLayout.setVisibility(View.GONE);
        // frameStickerView gets its icons here once, while textStickerView gets its set inside its
        // listener's a and b callbacks.
        frameStickerView.setIcons(Arrays.asList(frameDeleteIcon, frameZoomIcon, frameFlipIcon, frameEditIcon));
        textStickerView.a(new StickerView.a() {
            @Override
            public void a(com.xiaopo.flying.sticker.g sticker) {

                // Callbacks a and b do the same thing: return to the button row, hide the seek bar
                // panel and apply the text icon set.
                seekBarLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                textStickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, editIcon));

            }

            @Override
            public void b(com.xiaopo.flying.sticker.g sticker) {

                seekBarLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                textStickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, editIcon));

            }

            @Override
            public void c(com.xiaopo.flying.sticker.g sticker) {

            }

            @Override
            public void d(com.xiaopo.flying.sticker.g sticker) {

            }

            @Override
            public void e(com.xiaopo.flying.sticker.g sticker) {

            }

            @Override
            public void f(com.xiaopo.flying.sticker.g sticker) {

            }

            @Override
            public void g(com.xiaopo.flying.sticker.g sticker) {

            }

            @Override
            public void h(com.xiaopo.flying.sticker.g sticker) {
                // Only a j sticker opens texteditor: its four values are copied into the static
                // fields first, and the edited result comes back through TEXT_EDIT_REQUEST.
                currentTextSticker = textStickerView.getCurrentSticker();
                if(currentTextSticker instanceof com.xiaopo.flying.sticker.j){

                    stickerText = ((com.xiaopo.flying.sticker.j) currentTextSticker).a();
                    stickerTextColor = ((com.xiaopo.flying.sticker.j) currentTextSticker).c();
                    stickerTypeface = ((com.xiaopo.flying.sticker.j) currentTextSticker).b();
                    stickerShader = ((com.xiaopo.flying.sticker.j) currentTextSticker).d();
                    Intent i=new Intent(editframe.this,texteditor.class);
                    startActivityForResult(i, TEXT_EDIT_REQUEST);

                }
            }
        });

        frameStickerView.a(new StickerView.a() {
            @Override
            public void a(com.xiaopo.flying.sticker.g sticker) {

            }

            @Override
            public void b(com.xiaopo.flying.sticker.g sticker) {
                // Returns to the button row and hides the seek bar; stickerIndex is only logged,
                // not changed.
                buttonLayout.setVisibility(View.VISIBLE);
                seekBarLayout.setVisibility(View.GONE);
                Log.e("onStickerClicked",""+stickerIndex);
            }

            @Override
            public void c(com.xiaopo.flying.sticker.g sticker) {
                // Removes the same index from all three parallel lists so they stay aligned with
                // the stickers left in frameStickerView. When no sticker index is set,
                // StickerView.a_4 is used as the index instead. No sticker is selected afterwards.
                if (stickerIndex == -1) {
                    sourceBitmaps.remove(StickerView.a_4);
                    overlayBitmaps.remove(StickerView.a_4);
                    maskResIds.remove(StickerView.a_4);

                    buttonLayout.setVisibility(View.VISIBLE);
                    seekBarLayout.setVisibility(View.GONE);
                    allListLayout.setVisibility(View.GONE);
                } else {
                    sourceBitmaps.remove(stickerIndex);
                    overlayBitmaps.remove(stickerIndex);
                    maskResIds.remove(stickerIndex);
                    stickerIndex = -1;


                    buttonLayout.setVisibility(View.VISIBLE);
                    seekBarLayout.setVisibility(View.GONE);
                    allListLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void d(com.xiaopo.flying.sticker.g sticker) {
                // Returns to the button row without touching stickerIndex or the lists.
                buttonLayout.setVisibility(View.VISIBLE);
                seekBarLayout.setVisibility(View.GONE);


            }

            @Override
            public void e(com.xiaopo.flying.sticker.g sticker) {
                // The index comes from frameStickerView.f and is also copied into
                // lastStickerIndex.
                stickerIndex = frameStickerView.f();
                Log.e("posssssss",""+stickerIndex);
                lastStickerIndex = stickerIndex;
            }

            @Override
            public void f(com.xiaopo.flying.sticker.g sticker) {
                // Updates the index the same way as e, then closes the seek bar and list panels.
                stickerIndex = frameStickerView.f();

                buttonLayout.setVisibility(View.VISIBLE);
                seekBarLayout.setVisibility(View.GONE);
                allListLayout.setVisibility(View.GONE);
            }

            @Override
            public void g(com.xiaopo.flying.sticker.g sticker) {
                // stickerIndex takes StickerView.a_4 as it stands, then the panels reset to the
                // button row.
                stickerIndex = StickerView.a_4;


                buttonLayout.setVisibility(View.VISIBLE);
                seekBarLayout.setVisibility(View.GONE);
                allListLayout.setVisibility(View.GONE);
            }

            @Override
            public void h(com.xiaopo.flying.sticker.g sticker) {

            }

        });
        // Builds the first framed sticker from frame's static bitmaps, which must already be set.
        // stickerIndex still holds its default 0 and each list holds one entry, so applyFrameMask
        // reads the mask just added.
        Bitmap source = frame.photoBitmap;
        Bitmap overlay = frame.overlayBitmap;

        sourceBitmaps.add(source);
        overlayBitmaps.add(overlay);
        maskResIds.add(frameMaskIds[selectedPosition]);

        BitmapDrawable drawable = new BitmapDrawable(getResources(), combineImages(source,overlay));

        com.xiaopo.flying.sticker.d stickerItem = new com.xiaopo.flying.sticker.d(drawable);
        stickers.add(stickerItem);
        frameStickerView.e(stickerItem);



    }
    @Override
    protected void onResume() {
        super.onResume();

        Log.e("onresume","onsresume");


    }
    YoYo.YoYoString shakeAnimation;

    @Override
    protected void onDestroy() {
        // The shake and the native ad are released before super.onDestroy; nativeAd is non-null
        // because bindViews always starts a load.
        shakeAnimation.stop();
        nativeAd.destroy();
        super.onDestroy();
    }
    void bindViews() {
        cancelButtonView= findViewById(R.id.canclebutton);
        nativeAdLayout= findViewById(R.id.nativeaddd);
        nativeAdContainer= findViewById(R.id.native1);
        galleryButton= findViewById(R.id.gallerybutton);
        adLogoView= findViewById(R.id.adlogo);
        animationLayout= findViewById(R.id.animationlayout);
        setBackgroundButton= findViewById(R.id.setbackground);
        effectButton= findViewById(R.id.effectbuuton);
        stickerButton= findViewById(R.id.stickrbutton);
        textButton= findViewById(R.id.textbutton);
        listBackButton= findViewById(R.id.back);
        editList = findViewById(R.id.editlist);
        buttonLayout= findViewById(R.id.buttonlayout);
        allListLayout= findViewById(R.id.alllist);
        framesImageView= findViewById(R.id.imagesframe);
        frameStickerView = findViewById(R.id.sticker_view);
        seekBarLayout= findViewById(R.id.seeckbarlayout);
        opacitySeekBar= findViewById(R.id.opesityseeckbar);
        seekBarBackButton= findViewById(R.id.back1);
        textStickerView = findViewById(R.id.stickercatlist);
        frameLayout = findViewById(R.id.frameLayout);
        // The drawing cache enabled here is what saveFrameImage reads back after a successful
        // save.
        frameLayout.setDrawingCacheEnabled(true);
        doneButton= findViewById(R.id.donebutton);
        backToMainButton= findViewById(R.id.backbuttoon);
        // The load comes last because its callbacks use animationLayout, adLogoView and
        // nativeAdContainer, all found above.
        loadNativeAd(nativeAdContainer,this);




    }
}
