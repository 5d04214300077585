/*
 * Shows a list of NormalIPC entries as rows of editable address, port, user name and password
 * fields in a RecyclerView. The adapter owns devicesList and keeps RecyclerView in step with it:
 * addItem puts one entry at the top or appends a batch, clear empties it, and each change sends
 * the matching notify call for exactly the positions it touched. onCreateViewHolder inflates a row
 * whose inner ViewHolder looks up its four fields once, and onBindViewHolder fills them from the
 * entry at that position.
 */
package com.melrovo.traffic.warning.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melrovo.traffic.R;
import com.melrovo.traffic.warning.bean.NormalIPC;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备配置
 * 
 */
public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list whose order is the on-screen row order; single additions go to index 0, so the
     * newest single device is first.
     */
    private List<NormalIPC> devicesList = new ArrayList<>();
    private int index;
    private Context context;
    private OnItemClickListener onItemClickListener;


    public DeviceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.setting_content_include, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry skips binding, so the row keeps whatever field values it already had.
        NormalIPC ipc = devicesList.get(position);
        if (ipc != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.et_ip.setText(ipc.getmIpAddress());
            // Appending "" turns the port number into text, because setText with an int would be
            // read as a string resource id.
            viewHolder.et_port.setText(ipc.getmPortNo() + "");
            viewHolder.et_username.setText(ipc.getmUserName() + "");
            viewHolder.et_password.setText(ipc.getmPassWord() + "");
        }
    }

    @Override
    public int getItemCount() {
        if (devicesList != null) {
            return devicesList.size();
        }
        return 0;
    }

    /**
     * Inserting at index 0 and notifying position 0 shifts every existing row down by one.
     */
    public void addItem(NormalIPC mipc) {
        devicesList.add(0, mipc);
        notifyItemInserted(0);
    }

    public NormalIPC getItem(int position) {
        return devicesList.get(position);
    }

    public void addItem(List<NormalIPC> list) {
        // The start position is read before addAll; for example, with 3 rows present and 2 added,
        // this notifies positions 3 and 4 as inserted.
        int start = devicesList.size();
        //1.先进行添加
        devicesList.addAll(list);
        //2.再进行界面刷新
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        // The size is taken before clearing, because afterwards it is 0 and the removal notice
        // would cover no rows.
        int size = devicesList.size();
        devicesList.clear();
        notifyItemRangeRemoved(0,size);

    }

    /**
     * Looks up the four fields once per inflated row, so rebinding a recycled row does not search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        EditText et_ip;
        EditText et_port;
        EditText et_username;
        EditText et_password;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            et_ip = itemView.findViewById(R.id.et_ip);
            et_port = itemView.findViewById(R.id.et_port);
            et_username = itemView.findViewById(R.id.et_username);
            et_password = itemView.findViewById(R.id.et_password);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int type, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
