/*
 * Binds one service entry to a row showing its title and number, and keeps its id so a click can
 * pick an action: ids "1" and "2" only log, and id "3" opens the dialer.
 */
package cn.dradaria.care.function.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.Service;

import unnamed.BaseViewHolder;

class ServiceViewHolder extends BaseViewHolder<Service> {

    private final Context context;

    TextView titleView;
    TextView numberView;

    ServiceViewHolder(View view) {
        super(view);
        context = view.getContext();
        titleView = view.findViewById(R.id.title);
        numberView = view.findViewById(R.id.number);
    }

    /**
     * Set on each bind, so a recycled holder acts on the entry it last showed; before the first
     * bind it is null and no branch matches.
     */
    private String serviceId;

    @Override
    public void bind(Service service) {
        serviceId = service.getId();
        titleView.setText(service.getTitle());
        numberView.setText(service.getNumber());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if ("1".equals(serviceId)) {
            Log.d("tag", "微信客服");
        } else if ("2".equals(serviceId)) {
            Log.d("tag", "QQ客服");
        } else if ("3".equals(serviceId)) {
            // ACTION_DIAL fills the dialer with the shown number, trimmed at both ends, without
            // placing the call.
            Intent intent = new Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + numberView.getText().toString().trim())
            );
            context.startActivity(intent);
        }
    }
}
