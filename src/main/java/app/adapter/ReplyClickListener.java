/*
 * Opens the comment details screen for a tapped reply. It first records the click with
 * ClickTracker, then passes the reply's comment id and its own id as the commentId and replyId
 * extras.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import com.dravevel.comic.mvvm.model.bean.comment.Reply;
import com.dravevel.comic.mvvm.view.activity.ComicCommentDetailsActivity;

import app.util.ActivityStack;
import app.track.ClickTracker;

public final class ReplyClickListener implements View.OnClickListener {
    public final Reply reply;

    public ReplyClickListener(Reply reply) {
        this.reply = reply;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        Bundle args = new Bundle();
        args.putString("commentId", this.reply.getCommentId());
        args.putString("replyId", this.reply.getId());
        ActivityStack.instance.startActivity(ComicCommentDetailsActivity.class, args);
    }
}
