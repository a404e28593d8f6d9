package gameplay.casinomobile.games;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * A bet-type table filled by its subclass with add(type, code, name): the type is the bet
 * button's tag, the code the server's bet-limit code, and the name a string resource. Several
 * types may share a code; the code then takes the name of the first type added with it.
 */
abstract class TableBetTypes extends BetTypes {
    private final SparseArray<Integer> codeToName = new SparseArray<>();
    private final HashMap<String, Integer> typeToCode = new HashMap<>();
    private final HashMap<String, Integer> typeToName = new HashMap<>();

    protected void add(String type, int code, int name) {
        typeToCode.put(type, code);
        typeToName.put(type, name);
        if (codeToName.get(code) == null) codeToName.put(code, name);
    }

    /**
     * -1 for an unknown code.
     */
    @Override
    public Integer codeToName(int code) {
        return codeToName.get(code, -1);
    }

    /**
     * 0 for an unknown type.
     */
    @Override
    public int typeToCode(String type) {
        Integer code = typeToCode.get(type);
        return code == null ? 0 : code;
    }

    /**
     * 0 for an unknown type.
     */
    @Override
    public int typeToName(String type) {
        Integer name = typeToName.get(type);
        return name == null ? 0 : name;
    }
}
