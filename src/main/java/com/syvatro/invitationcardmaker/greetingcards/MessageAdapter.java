/*
 * ListView adapter over a list of strings that renders each one as HTML in a message_item row.
 * Rows are inflated only when no recycled view is given, and a ViewHolder stored in the view's tag
 * skips the lookup on reuse. Both the item and the id reported for a row are its position.
 */
package com.syvatro.invitationcardmaker.greetingcards;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each string of messages as HTML-rendered text in a message_item row.
 */
public class MessageAdapter extends BaseAdapter {
    Typeface custom_font;
    /**
     * Starts as an empty ArrayList so addMessage works before setMessages. setMessages replaces it
     * with the caller's list.
     */
    List<String> messages=new ArrayList<>();
    private Context context;
    private LayoutInflater inflater = null;
    public MessageAdapter(Context context) {
        this.context=context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return messages.size();
    }


    @Override
    public Object getItem(int i) {
        return i;
    }



    public class ViewHolder {
        TextView tvMessage;

    }
    public void addMessage(String message) {
        messages.add(message);
    }
    /**
     * Keeps the caller's list by reference. If that list is fixed-size, as Arrays.asList returns,
     * a later addMessage call throws UnsupportedOperationException.
     */
    public void setMessages(List<String> messages){
        this.messages=messages;
    }
    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder;
        // findViewById runs once per inflated row. Recycled rows get their holder back from the
        // tag.
        if (view == null) {

            view = inflater.inflate(R.layout.message_item, parent, false);
            holder = new ViewHolder();


            holder.tvMessage= view.findViewById(R.id.tvMessage);

            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        // Markup such as bold tags becomes styled text; plain strings show unchanged.
        holder.tvMessage.setText(Html.fromHtml(messages.get(i)));




        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
