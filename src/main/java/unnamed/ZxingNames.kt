package unnamed

// The barcode code names ZXing core's own classes (a plain-jar dependency) under these names.
typealias ScanPoint = com.google.zxing.ResultPoint
typealias PointCallback = com.google.zxing.ResultPointCallback
typealias DecodeResult = com.google.zxing.Result
typealias MetadataKey = com.google.zxing.ResultMetadataType
typealias CodeFormat = com.google.zxing.BarcodeFormat
typealias GeometryUtils = com.google.zxing.common.detector.MathUtils
