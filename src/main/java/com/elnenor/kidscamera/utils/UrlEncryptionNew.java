package com.elnenor.kidscamera.utils;

/**
 * The signing of the social and publish request bodies (Object values): UrlEncryption2's scheme,
 * under the name those callers use.
 */
public class UrlEncryptionNew extends UrlEncryption2 {
}
