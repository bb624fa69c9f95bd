/*
 * A compound LinearLayout that inflates the member item layout into itself and shows one member's
 * name and avatar. The constructor inflates the layout and looks up its image and text views
 * before any setter can run. setImage(String) loads the given path through Picasso, using the
 * avatar drawable as both placeholder and error image, with an ImageTransform and fit sizing.
 */
package cn.dradaria.care.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;

import com.squareup.picasso.Picasso;

import unnamed.ImageTransform;

public class MyFancyCoverFlowAdapter$CustomViewGroup extends LinearLayout {
	
	ImageView imageView;
    TextView nameView;
	private final Context context;

	public MyFancyCoverFlowAdapter$CustomViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// This must come before findViews, since both IDs are looked up among the children that
		// this inflate adds to the group.
		inflateLayout();
        findViews();
        // Only setImage(String) reads this field, and it can only do so after the constructor has
        // returned.
        this.context = context;
	}

    private void findViews() {        
        imageView = findViewById(R.id.imageViewIcon);
        nameView = findViewById(R.id.textViewName);
       
    }
    
    private void inflateLayout() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.item_member, this);  
    }

	private void setImage(int resId){        
        imageView.setImageResource(resId);
    }
	
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
	}

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setImage(String image) {
        Picasso.with(context).load(image).placeholder(R.drawable.avatar).error(R.drawable.avatar).transform(new ImageTransform()).fit().into(imageView);
    }
}
