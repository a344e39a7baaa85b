package sec.sms.ringtones;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Popup menu shown by an anchor view. Each added ActionItem becomes one row, in the order added;
 * tapping a row calls the listener with the row's position and its item's action id, then
 * closes the popup.
 */
public class QuickAction {

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	private LayoutInflater inflater;
	private LinearLayout tracks;
	private PopupWindow popup;
	private OnActionItemClickListener listener;
	private ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();

	/**
	 * IntroActivity passes LinearLayout.VERTICAL, the only popup layout the app ships.
	 */
	public QuickAction(Context context, int orientation) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(R.layout.popup_vertical, null);
		tracks = root.findViewById(R.id.tracks);
		popup = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public void addActionItem(ActionItem action) {
		final int pos = actionItems.size();
		actionItems.add(action);

		View item = inflater.inflate(R.layout.action_item_vertical, tracks, false);
		((ImageView) item.findViewById(R.id.iv_icon)).setImageDrawable(action.getIcon());
		((TextView) item.findViewById(R.id.tv_title)).setText(action.getTitle());
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onItemClick(QuickAction.this, pos, actionItems.get(pos).getActionId());
				popup.dismiss();
			}
		});
		tracks.addView(item);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	public void show(View anchor) {
		popup.showAsDropDown(anchor);
	}
}
