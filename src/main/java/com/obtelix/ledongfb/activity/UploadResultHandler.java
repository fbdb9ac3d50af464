/*
 * Collects uploaded image ids for CircleWebActivity. Each what 1 message appends an id and a comma
 * to selectedImagesText and bumps selectedCount. Once the count equals the number of
 * selectedImages, the joined list goes to callJsFunction.
 */
package com.obtelix.ledongfb.activity;

import android.os.Handler;
import android.os.Message;

class UploadResultHandler extends Handler
{
    /* package */ final CircleWebActivity activity;


    UploadResultHandler( CircleWebActivity activity )
    {
        super();
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg )
    {
        switch( msg.what )
        {
            case 1:
                String uploadedId = msg.getData().getString( "uploaded" );
                activity.selectedImagesText += ( uploadedId + "," );
                ++ activity.selectedCount;

                //全部上传完成后提交，去掉末尾的逗号
                if( activity.selectedCount == activity.selectedImages.size() )
                {
                    // Example: ids a and b build "a,b,"; dropping the last character passes "a,b".
                    activity.callJsFunction( activity.selectedImagesText.substring( 0, activity.selectedImagesText.length() - 1 ) );
                }
                break;

            default:
                break;
        }

    }
}
