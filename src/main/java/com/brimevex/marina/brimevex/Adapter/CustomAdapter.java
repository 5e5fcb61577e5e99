/*
 * Shows each ChatModel in the chat list as one text row: ArrayAdapter inflates or recycles
 * R.layout.list_item, and getView then sets the row's text, alignment and colour from the model's
 * isSend flag.
 */
package com.brimevex.marina.brimevex.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brimevex.marina.brimevex.Models.ChatModel;
import com.brimevex.marina.brimevex.R;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<ChatModel> {

    public CustomAdapter(List<ChatModel> list_chat_models, Context context) {
        super(context, R.layout.list_item, list_chat_models);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatModel model = getItem(position);
        // ArrayAdapter inflates the layout, or reuses convertView, and casts it to TextView, so
        // the layout's root must be a TextView; the toString text it writes is replaced on the
        // next line.
        TextView text_message = (TextView) super.getView(position, convertView, parent);
        text_message.setText(model.message);
        // The user's lines on the right in green, the replies on the left in grey
        text_message.setGravity(model.isSend ? Gravity.END : Gravity.START);
        // Both branches set a colour, so a recycled row never keeps the other side's background;
        // the values are opaque ARGB.
        text_message.setBackgroundColor(model.isSend ? 0xFFDCF8C6 : 0xFFEEEEEE);
        return text_message;
    }
}
