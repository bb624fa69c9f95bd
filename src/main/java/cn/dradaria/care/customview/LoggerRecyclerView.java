/*
 * Vertical list that shows log entries, each with a background chosen by its level. The adapter,
 * its backing list and the spacing decoration are built as field initializers. init then sets the
 * inflater, attaches the adapter and installs the layout manager and decoration. The adapter reads
 * the shared logs list and inflater, and the decoration reads the shared spacing field.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradaria.care.R;

import java.util.ArrayList;
import java.util.List;

public class LoggerRecyclerView extends RecyclerView {

  /**
   * Read from a dimension resource during setup. The decoration reads it on each layout pass, so
   * it can be assigned after the decoration is added.
   */
  private int spacing = 0;
  private final List<LogEntry> logs = new ArrayList<>();
  private final LogAdapter adapter = new LogAdapter();
  private final SpaceItemDecoration decoration = new SpaceItemDecoration();
  private LayoutInflater inflater;

  private int readSpacing(Context context) {
    // getDimension returns a float in pixels and the cast truncates it, so 7.5 becomes 7.
    return (int) context.getResources().getDimension(R.dimen.loggerItemSpacing);
  }

  private void init(Context context) {
    inflater = LayoutInflater.from(context);
    setAdapter(adapter);
    setLayout(context);
  }

  private void setLayout(Context context) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    setLayoutManager(layoutManager);
    addItemDecoration(decoration);
    spacing = readSpacing(context);
  }

  public LoggerRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public LoggerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  @Override
  public LogAdapter getAdapter() {
    return adapter;
  }

  private class LogViewHolder extends RecyclerView.ViewHolder {

    LinearLayout container;
    TextView messageView;

    LogViewHolder(View itemView) {
      super(itemView);
      container = itemView.findViewById(R.id.loggerContainer);
      messageView = itemView.findViewById(R.id.loggerMessage);
    }

    void bind(LogEntry entry) {
      int resId;
      switch (entry.level) {
        case INFO:
          resId = R.drawable.loginfobackground;
          break;
        case WARN:
          resId = R.drawable.logwarnbackground;
          break;
        case ERROR:
          resId = R.drawable.logerrorbackground;
          break;
        default:
          resId = -1;
          break;
      }
      container.setBackgroundResource(resId);
      messageView.setText(entry.message);
    }
  }

  public class LogAdapter extends RecyclerView.Adapter<LogViewHolder> {

    @Override
    public void onBindViewHolder(LogViewHolder holder, int position) {
      holder.bind(logs.get(position));
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated with attachToRoot false, so the RecyclerView adds the row to the list itself.
      View view = inflater.inflate(R.layout.item_logger, parent, false);
      return new LogViewHolder(view);
    }

    @Override
    public int getItemCount() {
      return logs.size();
    }
  }

  public static class LogEntry {

    LogLevel level;
    String message;
  }

  private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Spacing goes above and below every row, so neighbouring rows end up 2 × spacing apart.
      // With spacing 4 px, the gap between rows is 8 px and the list edges get 4 px.
      outRect.top = spacing;
      outRect.bottom = spacing;
    }
  }

  private enum LogLevel {
    ERROR, WARN, INFO
  }

}
