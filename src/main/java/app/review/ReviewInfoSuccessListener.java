/*
 * Success callback of the review-info request. It hands the received ReviewInfo to
 * reviewManager.launchReviewFlow, with the home activity as the host screen.
 */
package app.review;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;
import com.syvatro.invitationcardmaker.greetingcards.activity.HomeActivity;

/**
 * Play has a review flow ready: launch it over the home screen.
 */
public final class ReviewInfoSuccessListener implements OnSuccessListener<ReviewInfo> {
    public final HomeActivity activity;

    public ReviewInfoSuccessListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ReviewInfo reviewInfo) {
        // reviewManager is read without a null check, so it must still be set when this callback
        // arrives.
        activity.reviewManager.launchReviewFlow(activity, reviewInfo);
    }
}
