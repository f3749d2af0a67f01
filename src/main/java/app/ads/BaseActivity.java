package app.ads;
public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {}
