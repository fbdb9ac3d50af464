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
                activity.uploadedIds += ( uploadedId + "," );
                ++ activity.uploadedCount;

                //全部上传完成后提交，去掉末尾的逗号
                if( activity.uploadedCount == activity.pendingFiles.size() )
                {
                    activity.submitImages( activity.uploadedIds.substring( 0, activity.uploadedIds.length() - 1 ) );
                }
                break;

            default:
                break;
        }

    }
}
