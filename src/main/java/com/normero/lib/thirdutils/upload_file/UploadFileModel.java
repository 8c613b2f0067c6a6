package com.normero.lib.thirdutils.upload_file;

import java.io.Serializable;

/**
 * One file to upload: localPath (a path or a file:/content: uri) in, urlPath out.
 */
public class UploadFileModel implements Serializable {
    public String localPath;
    public String urlPath;
    public boolean isSuccessUpload;
    /** pictures are shrunk and sent as JPEG unless this is false */
    public boolean isCompressorEnable = true;
}
