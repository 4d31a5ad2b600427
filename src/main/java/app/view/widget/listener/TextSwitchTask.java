/*
 * Timer callback for a TextSwitchView: each run posts message 1 to the view's handler, which moves
 * the actual switch off the timer's background thread.
 */
package app.view.widget.listener;

import com.dravevel.comic.mvvm.view.widget.TextSwitchView;

import java.util.TimerTask;

public final class TextSwitchTask extends TimerTask {
    public final TextSwitchView textSwitchView;

    public TextSwitchTask(TextSwitchView TextSwitchView) {
        this.textSwitchView = TextSwitchView;
    }

    @Override
    public void run() {
        this.textSwitchView.handler.sendEmptyMessage(1);
    }
}
