// Stand-in for Baidu OCR's token model (com.baidu.ocr.sdk.model.AccessToken); no token is issued here.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
