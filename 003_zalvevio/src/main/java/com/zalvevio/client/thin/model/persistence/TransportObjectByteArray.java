/*
 * Serializable carrier of a byte array tagged with how it is compressed; the tag is only a label,
 * as nothing here compresses or decompresses the bytes.
 */
package com.zalvevio.client.thin.model.persistence;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class TransportObjectByteArray implements CommonBeanSerialization {

    private static final long serialVersionUID = -6439918497843115370L;

    public enum TransportCompressionType {
        NO_COMPRESSION,
        COMPRESSION_LZ4,
        COMPRESSION_ZSTD
    }

    private TransportCompressionType compressionType;

    private byte[] data;

    public TransportObjectByteArray() {
    }

    public TransportObjectByteArray(TransportCompressionType compressionType, byte[] data) {
        this.compressionType = compressionType;
        this.data = data;
    }

    public TransportCompressionType getCompressionType() {
        return compressionType;
    }

    public void setCompressionType(TransportCompressionType compressionType) {
        this.compressionType = compressionType;
    }

    /**
     * True for any value other than NO_COMPRESSION, including the null type left by the
     * no-argument constructor.
     */
    public boolean isCompressed() {
        return compressionType != TransportCompressionType.NO_COMPRESSION;
    }

    /**
     * Returns the stored array itself, so changes made by the caller are seen by this object.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

}
