/*
 * Shows the most recent Person records, newest at the top, with at most maxSize rows. addPerson
 * drops the last row when the list is full, then inserts at index 0, and sends a remove or insert
 * notice for each change. Each row is inflated from person_view, and its views are bound by Butter
 * Knife in the holder. onBindViewHolder loads the stored and captured picture bytes through Glide
 * and sets the name and sign time. The adapter is built by injection, with maxSize supplied from
 * outside.
 */
package com.melrovo.traffic.warning.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melrovo.traffic.R;
import com.melrovo.traffic.TrafficApplication;
import com.melrovo.traffic.warning.bean.Person;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class PersonViewAdapter extends RecyclerView.Adapter<PersonViewAdapter.PersonViewHolder> {

    /**
     * A LinkedList makes inserting at the head and removing the tail cheap, which are the only two
     * changes addPerson makes.
     */
    private List<Person> persons = new LinkedList<>();
    private int maxSize;

    @Inject
    public PersonViewAdapter(int maxSize) {
        this.maxSize = maxSize;
    }

    @NonNull
    @Override
    public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.person_view, viewGroup, false);
        return new PersonViewHolder(view);
    }

    /**
     * 复用ViewHolder
     *
     * @param holder holder
     * @param i      position
     */
    @Override
    public void onBindViewHolder(@NonNull PersonViewHolder holder, int i) {

        Person person = persons.get(i);
        // Glide is bound to the application context, so image loads follow the application
        // lifecycle rather than any one screen's.
        Glide.with(TrafficApplication.getInstance().getApplicationContext()).load(person.getStoragePicBytes()).into(holder.storage_pic);
        Glide.with(TrafficApplication.getInstance().getApplicationContext()).load(person.getCapturePicBytes()).into(holder.capture_pic);
        // Always set, so an empty or null name clears the text a recycled row still shows.
        holder.name.setText(person.getName());
        holder.sign_time.setText(person.getSignTime());

    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    public void addPerson(Person person) {

        // For example, with maxSize 20 and 20 rows shown, row 19 is removed and notified, then the
        // new person goes in at 0, leaving 20 rows.
        if (persons.size() == maxSize) {
            //从最后开始删除
            persons.remove(maxSize - 1);
            notifyItemRemoved(maxSize - 1);
        }
        persons.add(0, person);
        notifyItemInserted(0);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are set before the first
     * bind.
     */
    class PersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.storage_pic)
        ImageView storage_pic;

        @BindView(R.id.capture_pic)
        ImageView capture_pic;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.department)
        TextView department;

        @BindView(R.id.sign_time)
        TextView sign_time;


        public PersonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
