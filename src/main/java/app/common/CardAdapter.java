package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.syvatro.invitationcardmaker.greetingcards.R;
import com.syvatro.invitationcardmaker.greetingcards.newmodule.activity.SelectCardActivity;

import d3.m_2;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import q2.j_2;
import q2.o_2;

public final class CardAdapter extends RecyclerView.Adapter {
    public int[] cardImages;
    public Activity activity;
    public SelectionListener listener;

    public CardAdapter(int[] cardImages, Activity activity, SelectCardActivity.CardSelectListener listener) {
        this.cardImages = cardImages;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        Activity currentActivity = activity;
        // Fails before any load starts when there is no activity to bind requests to.
        if (currentActivity == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        RequestManager requests = Glide.b(currentActivity)
                .h.b(currentActivity);
        // Boxed so load() receives the drawable resource id.
        Integer num = cardImages[position];

        RequestBuilder builder = new RequestBuilder<>(requests.c, requests, Drawable.class, requests.d);
        RequestBuilder loadBuilder = builder.load(num);

        // Signature keyed on the app version and the night mode
        Context context = builder.C;
        ConcurrentHashMap versionKeys = c3.b_2.a;
        String packageName = context.getPackageName();
        // Version keys are cached per package in a shared concurrent map, so the package lookup
        // normally runs once per process.
        h2.e_2 versionKey = (h2.e_2) c3.b_2.a.get(packageName);
        PackageInfo info = null;
        if (versionKey == null) {
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        android.support.v4.media.d_2.b("Cannot resolve info for").append(context.getPackageName())
                        .toString(), e);
            }
            // Without package info, a random UUID is used, giving a key that no earlier cache
            // entry can match.
            String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
            c3.d_2 newKey = new c3.d_2(version);
            // putIfAbsent keeps the key another thread stored first. A null return means the new
            // key was stored.
            versionKey = (h2.e_2) c3.b_2.a.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK, so day and night renders are cached under
        // different keys.
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        c3.a_2 signature = new c3.a_2(nightMode, versionKey);
        // Changing the app version or the night mode invalidates cached card images.
        RequestBuilder signedBuilder = loadBuilder.q((z2.g_2) new z2.g_2().k(signature));

        ImageView image = cardViewHolder.image;
        m_2.a();
        d3.l_2.f(image);
        // Transformation derived from the view's scale type
        z2.a_2 options;
        // Each branch clones before applying a transform, so signedBuilder itself is never
        // modified here.
        if (!z2.a_2.e(signedBuilder.c, 2048) && signedBuilder.p && image.getScaleType() != null) {
            switch (image.getScaleType()) {
                case CENTER_CROP:
                    options = signedBuilder.clone().f(j_2.c, new q2.h_2());
                    break;
                case CENTER_INSIDE:
                    options = signedBuilder.clone().f(j_2.b, new q2.i_2());
                    options.A = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = signedBuilder.clone().f(j_2.a, new o_2());
                    options.A = true;
                    break;
                case FIT_XY:
                    options = signedBuilder.clone().f(j_2.b, new q2.i_2());
                    options.A = true;
                    break;
                // Other scale types, such as CENTER and MATRIX, load without a transformation.
                default:
                    options = signedBuilder;
                    break;
            }
        } else {
            options = signedBuilder;
        }
        GlideContext glideContext = signedBuilder.F;
        Class transcodeClass = signedBuilder.E;
        a3.e_2 target;
        // The target follows the transcode class. Bitmap gets a bitmap target, any Drawable
        // subtype a drawable target, and anything else throws. This builder was created with
        // Drawable.class.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new a3.b_2(image);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new a3.d_2(image);
        }
        signedBuilder.t(target, options);
        // Captures the bind-time position. Every rebind installs a new listener, so a recycled
        // view reports its current item.
        cardViewHolder.image.setOnClickListener(new CardClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return cardImages.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_layout_card, parent, false);
        return new CardViewHolder(view);
    }

    public interface SelectionListener {}

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CardViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.imgSelectCards);
        }
    }
}
