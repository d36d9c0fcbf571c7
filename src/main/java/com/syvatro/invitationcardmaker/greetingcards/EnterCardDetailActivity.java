/*
 * Lets the user pick or edit an invitation title and message for the event type stored as "text"
 * in the "Key1" preferences. Next buttons cycle each field through a string array, and previous
 * buttons undo through per-field history lists. The bottom next button saves both texts to the
 * "Key" preferences and opens EnterInvitationDetailsActivity. Tapping the message label publishes
 * the content array through RimanHelper.list_content and replaces this screen with
 * MessageContentActivity. All navigation goes through navigate, which routes on the string in
 * action_name.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class EnterCardDetailActivity extends AppCompatActivity {
    EditText etEventTitle;
    EditText etEventContent;
    TextView tvTitle;
    LinearLayout layEventTitle;
    View btnContainprev;
    View btnContainNext;
    View btnTitleNext;
    View btnTitlePrev;
    /**
     * The title and content arrays, chosen by festNo in init and again in containMsgClick.
     */
    String[] listTitle;
    String[] listContent;
    Button btnNext, btnBack;
    Animation objAnimation;
    Typeface typeface;
    /**
     * Opened on "MyPref" in findId, while init and nextClick use their own locals on "Key1" and
     * "Key".
     */
    SharedPreferences pref;
    Resources res;
    Boolean check;
    TextView tvContainMsg;
    LinearLayout linearLayoutContent;
    /**
     * Independent indexes into listTitle and listContent; each wraps to 0 at its array's length.
     */
    int counterContent = 0, counterTitle = 0;
    /**
     * Event type; values 1 to 6 each select one Title/Content array pair.
     */
    int festNo;
    String action_name = "back";
    /**
     * Static, so this value is shared by every instance and outlives a finished activity.
     */
    static String mPreviousQuoteTitle;
    static String mPreviousQuoteContent;
    /**
     * History stack for message text, one per screen: next pushes, previous pops.
     */
    ArrayList<String> mContent = new ArrayList<>();
    /**
     * Same push/pop history as mContent, kept for the title field.
     */
    ArrayList<String> mTitle = new ArrayList<>();
    com.facebook.ads.AdView adView;


    /**
     * Set to the current instance in findId so other code can reach it; it is not cleared on
     * destroy.
     */
    public static Activity select_content_activity = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // findId must run first because init writes into the EditTexts it looks up, and the
        // listeners below attach to its views.
        findId();
        init();


        tvContainMsg.setOnClickListener(new containMsgClick());
        btnTitleNext.setOnClickListener(new titleNextClick());
        btnTitlePrev.setOnClickListener(new titlePrvClick());
        btnContainNext.setOnClickListener(new containNextClick());
        btnContainprev.setOnClickListener(new containPrevClick());
        btnNext.setOnClickListener(new nextClick());
        btnBack.setOnClickListener(new backClick());

        bannerFB();
    }

    @Override
    protected void onDestroy() {
        // Releases adView only when one has been assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void findId() {
        select_content_activity = this;
        pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        objAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB_title.ttf");
        tvTitle = findViewById(R.id.tvTitle);
        btnNext = findViewById(R.id.btnNext);
        btnBack = findViewById(R.id.btnBack);
        etEventTitle = findViewById(R.id.etEventTitle);
        etEventContent = findViewById(R.id.etEventContent);
        btnContainprev = findViewById(R.id.imgContainprev);
        btnContainNext = findViewById(R.id.imgContainNext);
        btnTitleNext = findViewById(R.id.imgTitleNext);
        btnTitlePrev = findViewById(R.id.imgTitlePrev);
        tvContainMsg = findViewById(R.id.tvContainMsg);
        layEventTitle = findViewById(R.id.layEventTitle);
        linearLayoutContent = findViewById(R.id.linearLyoutContent);
    }


    private void init() {
        res = getResources();
        SharedPreferences pref = getSharedPreferences("Key1", MODE_PRIVATE);

        // The default passed is festNo's own field value, which is still 0 at this point.
        festNo = pref.getInt("text", festNo);

        // Only values 1 to 6 assign the arrays; any other value leaves listTitle and listContent
        // null.
        if (festNo == 1) {

            listTitle = res.getStringArray(R.array.TitleGeneral);
            listContent = res.getStringArray(R.array.ContentGeneral);

        } else if (festNo == 2) {

            listTitle = res.getStringArray(R.array.TitleBirthday);
            listContent = res.getStringArray(R.array.ContentBirthday);

        } else if (festNo == 3) {

            listTitle = res.getStringArray(R.array.TitleMarriage);
            listContent = res.getStringArray(R.array.ContentMarriage);

        } else if (festNo == 4) {

            listTitle = res.getStringArray(R.array.TitleAnniversary);
            listContent = res.getStringArray(R.array.ContentAnniversary);

        } else if (festNo == 5) {

            listTitle = res.getStringArray(R.array.TitleEngagement);
            listContent = res.getStringArray(R.array.ContentEngagement);

        } else if (festNo == 6) {

            listTitle = res.getStringArray(R.array.TitleParty);
            listContent = res.getStringArray(R.array.ContentParty);

        }

        // Both fields start at index 0, the initial counterTitle, which the content line below
        // also uses.
        etEventTitle.setText(listTitle[counterTitle]);


        // Message text already held in RimanHelper.msg_details takes precedence over the array's
        // first entry.
        if (RimanHelper.msg_details == null) {

            etEventContent.setText(listContent[counterTitle]);

        } else {

            etEventContent.setText(RimanHelper.msg_details);
        }

    }

    class backClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            view.startAnimation(objAnimation);
            action_name = "back";
            navigate();

        }
    }

    class nextClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            view.startAnimation(objAnimation);

            // Saves whatever is in the fields, including user edits, so the next screen can read
            // them from "Key".
            SharedPreferences pref = getSharedPreferences("Key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("title", etEventTitle.getText().toString());
            editor.putString("content", etEventContent.getText().toString());
            editor.apply();
            // action_name chooses where navigate routes next.
            action_name = "detail";
            navigate();

        }
    }

    class containPrevClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            view.startAnimation(objAnimation);

            // Pops the entry most recently pushed by containNextClick and shows it. counterContent
            // is not moved back, so the next forward step continues from where the cycle stood.
            // With an empty history the text stays and the button is only made visible.
            try {
                int size = mContent.size();

                if (size != 0) {

                    mPreviousQuoteContent = mContent.get(size - 1);
                    etEventContent.setText(mPreviousQuoteContent);
                    mContent.remove(size - 1);

                    if (size == 0) {
                        btnContainprev.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnContainprev.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }


    class containNextClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            view.startAnimation(objAnimation);

            etEventContent = findViewById(R.id.etEventContent);
            mPreviousQuoteContent = etEventContent.getText().toString();
            // The current text is pushed before advancing so containPrevClick can restore it.
            mContent.add(etEventContent.getText().toString());
            counterContent++;

            // Worked case with 3 entries: counterContent 2 becomes 3, is reset to 0, and entry 0
            // is shown.
            if (counterContent >= listContent.length) {

                counterContent = 0;
            }
            etEventContent.setText(listContent[counterContent]);
        }
    }

    class titlePrvClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            view.startAnimation(objAnimation);

            // Works like containPrevClick for the title: it restores the last text pushed by
            // titleNextClick without rewinding counterTitle.
            try {
                int size = mTitle.size();

                if (size != 0) {

                    mPreviousQuoteTitle = mTitle.get(size - 1);
                    etEventTitle.setText(mPreviousQuoteTitle);
                    mTitle.remove(size - 1);

                    if (size == 0) {
                        btnTitlePrev.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnTitlePrev.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    class titleNextClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            view.startAnimation(objAnimation);

            etEventTitle = findViewById(R.id.etEventTitle);
            mPreviousQuoteTitle = etEventTitle.getText().toString();
            // Pushes the current title for undo, then advances and wraps exactly as
            // containNextClick does.
            mTitle.add(etEventTitle.getText().toString());
            counterTitle++;

            if (counterTitle >= listTitle.length) {

                counterTitle = 0;
            }
            etEventTitle.setText(listTitle[counterTitle]);
        }
    }

    class containMsgClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {


            view.startAnimation(objAnimation);

            // Reloads the content array for festNo before publishing it, so
            // RimanHelper.list_content gets the full set for the current event type. For other
            // festNo values listContent keeps its old value and RimanHelper.list_content is not
            // set.
            if (festNo == 1) {

                listContent = res.getStringArray(R.array.ContentGeneral);
                RimanHelper.list_content = listContent;

            } else if (festNo == 2) {

                listContent = res.getStringArray(R.array.ContentBirthday);
                RimanHelper.list_content = listContent;

            } else if (festNo == 3) {

                listContent = res.getStringArray(R.array.ContentMarriage);
                RimanHelper.list_content = listContent;

            } else if (festNo == 4) {

                listContent = res.getStringArray(R.array.ContentAnniversary);
                RimanHelper.list_content = listContent;

            } else if (festNo == 5) {

                listContent = res.getStringArray(R.array.ContentEngagement);
                RimanHelper.list_content = listContent;

            } else if (festNo == 6) {

                listContent = res.getStringArray(R.array.ContentParty);
                RimanHelper.list_content = listContent;

            }
            action_name = "messagecontent";
            navigate();

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and navigate with "back" then calls finish as well.
        super.onBackPressed();
        action_name = "back";
        navigate();
    }


    boolean isDetailScreen = false;

    /**
     * Matching ignores case; any value other than the three leaves the screen as it is.
     */
    private void navigate() {

        if (action_name.equalsIgnoreCase("back")) {
            BackScreen();
        } else if (action_name.equalsIgnoreCase("messagecontent")) {
            MessageContentScreen();
        } else if (action_name.equalsIgnoreCase("detail")) {
            DetailsScreen();
        }
    }

    private void BackScreen() {
        finish();
    }

    private void DetailsScreen() {
        // Records which forward screen was opened last. This one is started without finishing, so
        // back returns here with the texts still in place.
        isDetailScreen = true;
        Intent in = new Intent(this, EnterInvitationDetailsActivity.class);
        startActivity(in);
    }

    private void MessageContentScreen() {
        isDetailScreen = false;
        Intent in = new Intent(EnterCardDetailActivity.this, MessageContentActivity.class);
        startActivity(in);
        // Unlike the detail path, this screen is finished, so its history lists and counters are
        // lost.
        finish();
    }

    private void bannerFB() {
        Adss.loadBanner(this, findViewById(R.id.banner_container));
    }
}
